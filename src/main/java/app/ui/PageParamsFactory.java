/*
 * Maps a mode code to a tracking name: enrich mode gives sku_enriched, exchange mode gives
 * sku_exchange, and null, default mode or any other value gives sku.
 */
package app.ui;

public final class PageParamsFactory {
    public static final String trackingName(Integer mode) {
        return mode == null || mode != PageParamsFactoryCompanion.DEFAULT_MODE.getType() ? (mode == null || mode != PageParamsFactoryCompanion.ENRICH_MODE.getType() ? (mode == null || mode != PageParamsFactoryCompanion.EXCHANGE_MODE.getType() ? "sku" : "sku_exchange") : "sku_enriched") : "sku";
    }
}
