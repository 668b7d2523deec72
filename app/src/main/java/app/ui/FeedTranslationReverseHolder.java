package app.ui;

import kotlin.Lazy;

public final class FeedTranslationReverseHolder {
    public static final Lazy<Boolean> value = LazyFactory2.create(new FeedTranslationReverseEnabledProvider());
    public static final Lazy<Integer> provider = LazyFactory2.create(new FeedTranslationReverseProvider());

    /**
     * True only when the raw feed_translation_reverse integer is exactly 1.
     */
    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
