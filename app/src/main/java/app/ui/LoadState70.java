/*
 * Two shared volatile flags, both false until a caller sets them.
 */
package app.ui;

public final class LoadState70 {
    public static volatile boolean loaded = false;
    public static volatile boolean initialized = false;
}
