/*
 * Returns the Integer that LJ on SettingsManager.LIZLLL() gives for
 * "tt_story_guide_card_limit_per_day" and 50; StoryCardLimitConfig caches it in limitPerDayLazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class StoryGuideCardLimitPerDayGetter extends Lambda<Integer> implements Function0<Integer> {
    public StoryGuideCardLimitPerDayGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager.LIZLLL().LJ("tt_story_guide_card_limit_per_day", 50);
    }
}
