/*
 * Static table from shop API request paths to the page names listed for each path. It is built
 * once in the static initializer, and PathToPageNameProvider uses it as its fallback map.
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ShopApiPageMap {
    public static final ShopApiPageMap INSTANCE = new ShopApiPageMap();

    public static final Map<String, List<String>> pathToPageName;

    static {
        List<String> productInfoPages = CollectionsKt.listOf("product_detail", "sku");
        List<String> billInfoPages = CollectionsKt.listOf("order_submit", "payment_method");
        // Six entries: the product_info and bill_info paths map to two names each and the rest to
        // one, so /api/v1/shop/logistic/list gives [logistics].
        pathToPageName = MapUtilsKt.mapOfPairs(
                new Pair<>("/api/v1/shop/product_info/get", productInfoPages),
                new Pair<>("/api/v1/shop/bill_info/get", billInfoPages),
                new Pair<>("/api/v1/shop/shipping_address/get", Collections.singletonList("shipping_info")),
                new Pair<>("/api/v1/shop/shipping_address/input_item", Collections.singletonList("shipping_address")),
                new Pair<>("/api/v1/shop/logistic/list", Collections.singletonList("logistics")),
                new Pair<>("/api/v1/im/shop_creator/creator/conversation_inbox_api/list", Collections.singletonList("shop_message"))
        );
    }
}
