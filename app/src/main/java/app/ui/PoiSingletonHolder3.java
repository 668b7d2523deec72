/*
 * Memberless final class that exposes one eagerly created shared INSTANCE.
 */
package app.ui;

public final class PoiSingletonHolder3 {
    public static final PoiSingletonHolder3 INSTANCE = new PoiSingletonHolder3();
}
