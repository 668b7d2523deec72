/*
 * Pairs two Lazies: provider caches the raw feed_translation_reverse int, and value derives a
 * boolean from it, so the first isEnabled call triggers the single settings read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedTranslationReverseHolder {
    public static final Lazy<Boolean> value = LazyKt.lazy(new FeedTranslationReverseEnabledProvider());
    public static final Lazy<Integer> provider = LazyKt.lazy(new FeedTranslationReverseProvider());

    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
