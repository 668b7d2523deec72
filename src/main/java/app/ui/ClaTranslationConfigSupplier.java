/*
 * Zero-argument function that fetches the translation config from the primary settings provider
 * under its key, passing the static default.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLABizCompTranslationConfig;

import kotlin.jvm.functions.Function0;

public final class ClaTranslationConfigSupplier extends lambda implements Function0 {
    public ClaTranslationConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The static default is passed in as the fallback for the lookup.
        Object config = SettingsManager2.getPrimaryProvider().getConfig(CLABizCompTranslationConfig.class,
                ClaTranslationExperiments.claTranslationConfig, "cla_support_generic_translation_android", true);
        // A null result is replaced with that default, so the flag suppliers can read fields off
        // the value without a null check.
        return config == null ? ClaTranslationExperiments.claTranslationConfig : config;
    }
}
