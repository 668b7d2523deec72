/*
 * Supplies the early-insert count for feed Lynx cards, read from the feed_lynx_insert_card_setting
 * entry of the primary settings store when its lazy value is first needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedLynxInsertCardSettingsModel;

import kotlin.jvm.functions.Function0;

public final class FeedLynxEarlyNumSupplier extends LambdaBase implements Function0 {
    public FeedLynxEarlyNumSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsStore settingsStore = SettingsStore.getPrimaryProvider();
        FeedLynxInsertCardSettingsModel defaultModel = FeedLynxInsertCardSettings.defaultModel;
        FeedLynxInsertCardSettingsModel model = (FeedLynxInsertCardSettingsModel) settingsStore.getSetting(FeedLynxInsertCardSettingsModel.class, defaultModel, "feed_lynx_insert_card_setting", true);
        // A null model falls back to the default model, and a null earlyNum falls back to 3, so
        // the result is never null.
        Integer num = (model != null ? model : defaultModel).earlyNum;
        return Integer.valueOf(num != null ? num.intValue() : 3);
    }
}
