/*
 * Exposes a single, eagerly created instance through a static final field.
 */
package app.ui;

public final class PoiSingletonHolder2 {
    public static final PoiSingletonHolder2 INSTANCE = new PoiSingletonHolder2();
}
