/*
 * Returns the Integer that LJ on SettingsManager.LIZLLL() gives for
 * "tt_story_guide_card_dislike_filter_days" and 7; StoryCardLimitConfig caches it in
 * dislikeFilterDaysLazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class StoryGuideDislikeFilterDaysGetter extends Lambda<Integer> implements Function0<Integer> {
    public StoryGuideDislikeFilterDaysGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager.LIZLLL().LJ("tt_story_guide_card_dislike_filter_days", 7);
    }
}
