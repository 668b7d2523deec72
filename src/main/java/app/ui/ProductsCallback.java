/*
 * Receives a product query's products, keyed by string, with its IapResult3.
 */
package app.ui;

import com.bytedance.globalpayment.iap.model.IapCommonProduct;

import java.util.Map;

public interface ProductsCallback {
    void onProducts(Map<String, IapCommonProduct> map, IapResult3 iapResult3);
}
