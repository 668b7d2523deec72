/*
 * Returns the int setting follow_feed_opt, with 0 passed alongside the key, as a boxed Integer
 * rather than a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowFeedOptProvider extends Lambda implements Function0 {

    public FollowFeedOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "follow_feed_opt", true);
    }
}
