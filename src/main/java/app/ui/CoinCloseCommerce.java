/*
 * Exposes the coin close commerce switch through a deferred settings provider. It also reads the
 * commerce model from the settings store, with an all-false default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ad.experiment.CoinCloseCommerceModel;
import com.ss.android.ugc.aweme.commercialize.service.ICoinCloseCommerceSettings;

public final class CoinCloseCommerce {
    public static final CoinCloseCommerceModel DEFAULT_MODEL = new CoinCloseCommerceModel(false, false, false, false);
    public static final DeferredValue2 settingsLazy = LazyFactory2.lazy(new CoinCloseSettingsProvider());


    public static boolean isEnabled() {
        ICoinCloseCommerceSettings value = (ICoinCloseCommerceSettings) settingsLazy.getValue();
        // Returns false when the provider yields null, so callers need no null check.
        return value != null && value.isTcmOpen();
    }

    public static CoinCloseCommerceModel getModel() {
        Object model = SettingsManager.getInstance().getValue("coin_close_commerce", CoinCloseCommerceModel.class, DEFAULT_MODEL);
        // Falls back to the all-false default model when the store returns null, so the result is
        // never null.
        return model == null ? DEFAULT_MODEL : (CoinCloseCommerceModel) model;
    }
    
}
