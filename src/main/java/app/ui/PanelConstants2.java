/*
 * Holds a default mode constant and constructs a PageRouter on class load.
 */
package app.ui;

public final class PanelConstants2 {
    public static final int DEFAULT_MODE = 0;

    static {
        new PageRouter();
    }
}
