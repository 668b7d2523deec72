/*
 * Supplies a web view client and a route table from the boxed ShopTabWebClientHolder, making a
 * fresh default for any part that is missing. Both are chosen once in the constructor, so later
 * changes to the box do not show up here.
 */
package app.ui;

public final class KitServiceProvider implements KitServiceSource {

    public final RouteTable routeTable;
    public final BaseWebViewClient cacheStore;

    public KitServiceProvider(ValueBox<ShopTabWebClientHolder> holder) {
        // holder itself must be non-null; only its element and that element's fields may be null.
        ShopTabWebClientHolder h = holder.element;
        cacheStore = (h != null && h.webViewClient != null)
                ? h.webViewClient
                : new BaseWebViewClient();
        // The box is read again, and the route table falls back on its own. A holder with a client
        // but no route table still gets a new RouteTable.
        ShopTabWebClientHolder holderForCache = holder.element;
        routeTable = (holderForCache != null && holderForCache.routeTable != null)
                ? holderForCache.routeTable
                : new RouteTable();
    }

    @Override
    public final RouteTable getRouteTable() {
        return routeTable;
    }

    @Override
    public final BaseWebViewClient getCacheStore() {
        return cacheStore;
    }
}
