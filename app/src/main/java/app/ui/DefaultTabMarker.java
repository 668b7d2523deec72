/*
 * Single shared TabMarker instance with no state, created once when the class loads.
 */
package app.ui;

public final class DefaultTabMarker implements TabMarker {
    public static final DefaultTabMarker INSTANCE;
    static {
        DefaultTabMarker val;
        val = new DefaultTabMarker();
        INSTANCE = val;
    }
}
