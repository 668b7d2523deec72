/*
 * Zero-argument function reporting half-screen translation as on only when generic translation is
 * on and the config's half-screen field is also set.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLABizCompTranslationConfig;

import kotlin.jvm.functions.Function0;

public final class ClaHalfScreenTranslationFlag extends lambda implements Function0 {
    public ClaHalfScreenTranslationFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The && short-circuits: with generic translation off, the config field is never read and
        // the result is false. With generic translation on but the half-screen field false, the
        // result is also false.
        return ClaTranslationExperiments.isGenericTranslationEnabled()
                && ((CLABizCompTranslationConfig) ClaTranslationExperiments.claTranslationConfigLazy.getValue()).enableHalfScreenTranslationAndDntSettingPanels;
    }
}
