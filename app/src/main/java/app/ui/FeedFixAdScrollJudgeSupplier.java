/*
 * Reads the integer setting feed_fix_ad_scroll_judge from the primary provider, passing 0 and true
 * beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedFixAdScrollJudgeSupplier extends Lambda implements Function0 {
    public FeedFixAdScrollJudgeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_fix_ad_scroll_judge", true);
    }
}
