/*
 * A view that renders a PriceType, using an extra int value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType;

public interface PriceBinder {
    void bind(PriceType priceType, int i);
}
