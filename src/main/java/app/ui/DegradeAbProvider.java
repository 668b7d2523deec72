/*
 * Kotlin no-argument function that fetches the ApplogDegradeABData experiment value under the key
 * tt_applog_downgrade_opt_v2 from SettingsManager, with null as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApplogDegradeABData;

import kotlin.jvm.functions.Function0;

public final class DegradeAbProvider extends LambdaBase implements Function0 {
    public DegradeAbProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getABValue(ApplogDegradeABData.class, null, "tt_applog_downgrade_opt_v2", true);
    }
}
