/*
 * Static slot holding one PoiFilterRegistry, null until assigned.
 */
package app.ui;

public final class PoiFilterRegistryHolder {
    public static PoiFilterRegistry holder;
}
