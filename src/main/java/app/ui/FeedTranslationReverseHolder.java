package app.ui;

public final class FeedTranslationReverseHolder {
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new FeedTranslationReverseEnabledProvider());
    public static final DeferredValue2<Integer> provider = LazyFactory2.create(new FeedTranslationReverseProvider());

    /**
     * True only when the raw feed_translation_reverse integer is exactly 1.
     */
    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
