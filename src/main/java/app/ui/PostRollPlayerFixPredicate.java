/*
 * A feed-item predicate that is true when the remote setting is on and the item's aweme is a
 * post-roll ad or a post-roll video. A missing setting defaults to true. If reading the setting
 * throws, the error is reported and the setting also counts as true, so a read failure never turns
 * the match off.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function1;

public final class PostRollPlayerFixPredicate extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public Boolean invoke(AwemeFeedItem awemeFeedItem) {
        boolean z = true;
        boolean isPostRollPlayerEnabled;
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            isPostRollPlayerEnabled = settingsManager.getBooleanValue("ad_post_roll_player_fix_setting_3", true);
        } catch (Throwable th) {
            ErrorReporter22.report(th);
            isPostRollPlayerEnabled = true;
        }
        // && binds tighter than ||, so this reads as: the setting is off, or neither post-roll
        // check holds.
        if (!isPostRollPlayerEnabled || !AdCheckUtils.isPostRollAd(awemeFeedItem.aweme) && !AdCheckUtils.isPostRollVideo(awemeFeedItem.aweme)) {
            z = false;
        }
        return z;
    }

    public PostRollPlayerFixPredicate() {
        super(1);
    }
}
