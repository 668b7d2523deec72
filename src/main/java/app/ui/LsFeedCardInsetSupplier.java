/*
 * Supplier that reads ttls_fyp_shaped_card_config as an LSFeedCardInsetConfig.Config, passing
 * DEFAULT as the store's fallback. It does not itself replace a null result.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.poi.experiment.LSFeedCardInsetConfig;

import kotlin.jvm.functions.Function0;

public final class LsFeedCardInsetSupplier extends BaseLambda implements Function0<Object> {


    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getValue("ttls_fyp_shaped_card_config", LSFeedCardInsetConfig.Config.class, LSFeedCardInsetConfig.DEFAULT);
    }

    public LsFeedCardInsetSupplier() {
        super(0);
    }
}
