/*
 * Zero-argument function that returns the key-value repository named pns_key_moment_survey_repo,
 * looked up on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnsKeyMomentSurveyRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("pns_key_moment_survey_repo");
    }

    public PnsKeyMomentSurveyRepoProvider() {
        super(0);
    }
}
