/*
 * Empty final class whose only member is one shared static instance.
 */
package app.ui;

public final class ColdStartLogger {
    public static final ColdStartLogger INSTANCE = new ColdStartLogger();
}
