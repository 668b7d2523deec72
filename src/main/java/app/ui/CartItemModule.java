/*
 * Builds a list of zero or one item: a flash-sale scope key for the pack, added only when the
 * pack's lookup does not yield a DefaultScopeKey.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class CartItemModule extends BaseModule {
    @Override
    public final List createItems(Object pdpViewModel, Object params) {
        // params must be a ProductPackParams, or the cast throws ClassCastException.
        ProductPackParams productPackParams = (ProductPackParams) params;
        ArrayList arrayList = new ArrayList();
        if (!(FlashSaleUtils.getScopeKey(productPackParams.productPack, false) instanceof DefaultScopeKey)) {
            arrayList.add(FlashSaleUtils.createScopeKey(productPackParams.productPack, false));
        }
        return arrayList;
    }
}
