/*
 * Reads the feed_delete_new_user_record_exp integer with safeIntValue on SettingsManager2's
 * primary provider and returns whatever that call yields, with no clamping or mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDeleteNewUserProvider extends Lambda<Integer> implements Function0<Integer> {
    public FeedDeleteNewUserProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "feed_delete_new_user_record_exp", true);
    }
}
