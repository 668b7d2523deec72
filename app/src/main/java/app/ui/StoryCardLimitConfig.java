package app.ui;

import kotlin.Lazy;
import com.bytedance.keva.Keva;

public final class StoryCardLimitConfig {
    public static final Lazy<Integer> limitPerDayLazy = LazyFactory2.lazy(new StoryGuideCardLimitPerDayGetter());
    public static final Lazy<Integer> dislikeLimitLazy = LazyFactory2.lazy(new StoryGuideDislikeLimitGetter());
    public static final Lazy<Integer> dislikeFilterDaysLazy = LazyFactory2.lazy(new StoryGuideDislikeFilterDaysGetter());
    /**
     * Opened during class initialization, so touching any field here also opens the
     * story_card_limit repository.
     */
    public static final Keva repo = Keva.getRepo("story_card_limit");
}
