/*
 * Holds one shared, stateless BubbleEventMarker instance in INSTANCE, created once in the static
 * initializer when the class loads.
 */
package app.ui;

public final class BubbleEventMarkerSingleton implements BubbleEventMarker {
    public static final BubbleEventMarkerSingleton INSTANCE;

    static {
        BubbleEventMarkerSingleton instance = new BubbleEventMarkerSingleton();
        INSTANCE = instance;
    }
}
