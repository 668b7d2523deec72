/*
 * Function object that writes product_id, seller_id, review_cnt and product_info into the HashMap
 * passed to invoke, using values captured when it was constructed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductInfoMapFiller extends BaseLambda implements Function1 {
    public final String productId;

    public final String sellerId;
    public final int reviewCount;
    public final AnchorProductInfo productInfo;

    public ProductInfoMapFiller(String productId, String sellerId, int reviewCount, AnchorProductInfo productInfo) {
        super(1);
        this.productId = productId;
        this.sellerId = sellerId;
        this.reviewCount = reviewCount;
        this.productInfo = productInfo;
    }

    @Override
    public final Object invoke(Object target) {
        // The argument must be a HashMap, or the cast throws ClassCastException.
        HashMap<String, Object> fields = (HashMap<String, Object>) target;
        fields.put("product_id", this.productId);
        fields.put("seller_id", this.sellerId);
        fields.put("review_cnt", this.reviewCount);
        AnchorProductInfo product_info = this.productInfo;
        // product_info is stored as a JSON string, or as null when no product info was captured;
        // the key is written in both cases.
        String obj = null;
        if (product_info != null) {
            obj = JsonMapUtils.toJson(product_info);
        }
        fields.put("product_info", obj);
        return Unit.INSTANCE;
    }
}
