/*
 * Adds a string-keyed map of product details, empty at start, to base purchase details.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.HashMap;
import java.util.Map;

public final class ProductDetailInfo extends BasePurchaseInfo {
    public Map<String, IapProductDetail> products = new HashMap();
}
