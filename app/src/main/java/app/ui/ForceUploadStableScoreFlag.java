/*
 * Reads the force_upload_stable_score setting from SettingsManager2 whenever invoke runs;
 * ForceUploadStableScoreHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceUploadStableScoreFlag extends Lambda implements Function0 {
    public ForceUploadStableScoreFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "force_upload_stable_score", true, true);
    }
}
