/*
 * Maps a SKU info map to an observable that runs one product query, wrapping the map in a
 * SkuInfoRequest with a new QueryProductEvent.
 */
package app.ui;

import java.util.Map;

public final class ProductQueryMapper<T, R> implements Function3 {
    public static final ProductQueryMapper QUERY_MAPPER = new ProductQueryMapper<>();

    @Override // app.ui.Function3
    public final Object apply(Object obj) {
        Map skuInfoMap = (Map) obj;
        SkuInfoRequest request = new SkuInfoRequest(skuInfoMap);
        return Observable4.create(new IapObservableSource(request, 0));
    }
}
