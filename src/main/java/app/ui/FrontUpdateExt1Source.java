/*
 * Supplies the front-update models stored under the settings key with the ext1 suffix, as one of
 * the five sources that FrontUpdateMapLoader merges. Calling getSceneMap runs FrontUpdateMapper,
 * which calls config back to read the setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoFrontUpdateModel;

import java.util.Map;

public final class FrontUpdateExt1Source implements FrontUpdateProvider {
    public static final FrontUpdateExt1Source INSTANCE = new FrontUpdateExt1Source();
    /**
     * Zero-length, so one shared instance has no elements to change.
     */
    public static final EcomGeckoFrontUpdateModel[] EMPTY_MODELS = new EcomGeckoFrontUpdateModel[0];

    @Override
    public final Map<String, EcomGeckoFrontUpdateModel> getSceneMap() {
        return FrontUpdateMapper.toSceneMap(this);
    }

    @Override
    public final EcomGeckoFrontUpdateModel[] config() {
        // EMPTY_MODELS is passed as the default, and a null result is still replaced below, so
        // callers never get null.
        EcomGeckoFrontUpdateModel[] ecomGeckoFrontUpdateModelArr = (EcomGeckoFrontUpdateModel[]) SettingsProvider.getPrimaryProvider().get(EcomGeckoFrontUpdateModel[].class, EMPTY_MODELS, "ecom_common_gecko_front_update_ext1", true);
        return ecomGeckoFrontUpdateModelArr == null ? EMPTY_MODELS : ecomGeckoFrontUpdateModelArr;
    }
}
