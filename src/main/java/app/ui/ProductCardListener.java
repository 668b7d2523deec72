/*
 * Lets a card report clicks and impressions with the item position, product and event type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct;

public interface ProductCardListener {
    void onProductClick(int i, EcUgProduct ecUgProduct, CardEventType3 cardEventType3);

    void onProductImpression(int i, EcUgProduct ecUgProduct, CardEventType3 cardEventType3);
}
