/*
 * Holds an ad's translation data and two visibility flags, all fixed at construction, and exposes
 * the flags through TranslationSourceState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslationData;

public final class AdTranslationState implements TranslationSourceState {
    public final IAdTranslationData adTranslationData;
    /**
     * Each flag is both a public final field and the value its matching getter returns, so the two
     * can never differ.
     */
    public final boolean isOriginalVisible;
    public final boolean isTranslationVisible;

    public AdTranslationState(IAdTranslationData translationData, boolean originalVisible, boolean translationVisible) {
        this.adTranslationData = translationData;
        this.isOriginalVisible = originalVisible;
        this.isTranslationVisible = translationVisible;
    }

    @Override
    public final boolean isOriginalVisible() {
        return this.isOriginalVisible;
    }

    @Override
    public final boolean isTranslationVisible() {
        return this.isTranslationVisible;
    }
}
