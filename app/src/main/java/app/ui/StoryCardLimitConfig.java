/*
 * Groups the story-guide card limits as three lazily read integers, plus a Keva repository named
 * "story_card_limit" opened when the class initializes, not on first use.
 */
package app.ui;

import kotlin.Lazy;
import com.bytedance.keva.Keva;
import kotlin.LazyKt;

public final class StoryCardLimitConfig {
    public static final Lazy<Integer> limitPerDayLazy = LazyKt.lazy(new StoryGuideCardLimitPerDayGetter());
    public static final Lazy<Integer> dislikeLimitLazy = LazyKt.lazy(new StoryGuideDislikeLimitGetter());
    public static final Lazy<Integer> dislikeFilterDaysLazy = LazyKt.lazy(new StoryGuideDislikeFilterDaysGetter());
    public static final Keva repo = Keva.getRepo("story_card_limit");
}
