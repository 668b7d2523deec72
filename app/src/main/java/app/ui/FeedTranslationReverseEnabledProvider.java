/*
 * Lambda that maps the cached feed_translation_reverse int to a boolean, true only for 1; because
 * it reads FeedTranslationReverseHolder.provider, the setting itself is fetched at most once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedTranslationReverseEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public FeedTranslationReverseEnabledProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(FeedTranslationReverseHolder.provider.getValue().intValue() == 1);
    }
}
