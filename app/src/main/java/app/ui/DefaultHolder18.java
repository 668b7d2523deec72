/*
 * Holds one shared DefaultHolder18 instance, created eagerly at class load.
 */
package app.ui;

public final class DefaultHolder18 {
    public static final DefaultHolder18 INSTANCE = new DefaultHolder18();
}
