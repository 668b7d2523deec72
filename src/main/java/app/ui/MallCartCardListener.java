/*
 * Passes a string mallCartCard value from event params to the shop module's view model. A null
 * params map, a missing or non-string value, or an unset view model each make it return without
 * doing anything.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel;

import java.util.Map;

public final class MallCartCardListener implements ActionCallback22 {
    public final ShopMixMallModule module;

    public MallCartCardListener(ShopMixMallModule shopModule) {
        this.module = shopModule;
    }

    @Override
    public final void onEvent(Map<String, ? extends Object> params, Map<String, ? extends Object> extras) {
        Object obj = null;
        if (params != null) {
            obj = params.get("mallCartCard");
        }
        String cartCard = obj instanceof String ? (String) obj : null;
        if (cartCard == null) {
            return;
        }
        // The view model is read when the event fires, so it reflects whatever
        // ShopMixMallModule.onBind stored.
        ShopMallMixViewModel viewModel = this.module.mixMallViewModel;
        if (viewModel == null) {
            return;
        }
        viewModel.updateMallCartCard(cartCard);
    }
}
