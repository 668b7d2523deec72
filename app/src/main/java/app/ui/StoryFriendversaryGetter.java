/*
 * Supplies the boolean at "tt_support_story_friendversary", re-read on each invoke;
 * StoryFriendversaryGate wraps it in a deferred value and also requires FeatureGate20.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StoryFriendversaryGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public StoryFriendversaryGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "tt_support_story_friendversary",
                true,
                false
        );
    }
}
