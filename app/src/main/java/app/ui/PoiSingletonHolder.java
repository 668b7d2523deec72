/*
 * Holds a single instance, created eagerly once when the class initializes; it carries no other
 * state.
 */
package app.ui;

public final class PoiSingletonHolder {
    public static final PoiSingletonHolder INSTANCE;

    static {
        INSTANCE = new PoiSingletonHolder();
    }
}
