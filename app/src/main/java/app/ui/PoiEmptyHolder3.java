/*
 * A stateless class that only exposes one shared INSTANCE; it has no fields or behavior.
 */
package app.ui;

public final class PoiEmptyHolder3 {
    public static final PoiEmptyHolder3 INSTANCE = new PoiEmptyHolder3();
}
