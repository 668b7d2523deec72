/*
 * Exposes one eagerly created shared instance of an empty final class.
 */
package app.ui;

public final class TabHolder2 {
    public static final TabHolder2 INSTANCE = new TabHolder2();
}
