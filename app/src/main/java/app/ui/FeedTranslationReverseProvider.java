/*
 * Lambda that reads the feed_translation_reverse int setting on each invoke; it backs
 * FeedTranslationReverseHolder.provider, whose Lazy makes it run at most once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedTranslationReverseProvider extends Lambda<Integer> implements Function0<Integer> {
    public FeedTranslationReverseProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "feed_translation_reverse", true);
    }
}
