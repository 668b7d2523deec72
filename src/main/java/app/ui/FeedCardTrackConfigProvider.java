/*
 * Looks up the extra tracking config for special-shaped feed cards under
 * "feed_special_shaped_card_extra_track_config". It returns
 * SpecialShapedCardTrackConfig.defaultModel when the lookup throws or gives null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.ab.FeedSpecialShapedCardExtraTrackConfigModel;

import kotlin.jvm.functions.Function0;

public final class FeedCardTrackConfigProvider extends LambdaBase implements Function0<FeedSpecialShapedCardExtraTrackConfigModel> {

    public FeedCardTrackConfigProvider() {
        super(0);
    }

    @Override
    public FeedSpecialShapedCardExtraTrackConfigModel invoke() {
        FeedSpecialShapedCardExtraTrackConfigModel model;

        // Any Exception from the lookup or the cast is caught and replaced by the default, so a
        // failed settings read never escapes invoke.
        try {
            model = (FeedSpecialShapedCardExtraTrackConfigModel) SettingsManager.getInstance().getValue(
                    "feed_special_shaped_card_extra_track_config",
                    FeedSpecialShapedCardExtraTrackConfigModel.class,
                    SpecialShapedCardTrackConfig.defaultModel
            );
        } catch (Exception e) {
            model = SpecialShapedCardTrackConfig.defaultModel;
        }

        // Covers a lookup that completes but returns null.
        return model != null ? model : SpecialShapedCardTrackConfig.defaultModel;
    }
}
