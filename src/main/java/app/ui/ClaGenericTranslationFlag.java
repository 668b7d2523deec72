/*
 * Zero-argument function that returns the enableClaBizCompGenericTranslation field of the
 * translation config shared through ClaTranslationExperiments.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLABizCompTranslationConfig;

import kotlin.jvm.functions.Function0;

public final class ClaGenericTranslationFlag extends lambda implements Function0 {
    public ClaGenericTranslationFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The config comes through claTranslationConfigLazy, whose supplier already replaces a
        // null settings result with the default.
        return ((CLABizCompTranslationConfig) ClaTranslationExperiments.claTranslationConfigLazy.getValue()).enableClaBizCompGenericTranslation;
    }
}
