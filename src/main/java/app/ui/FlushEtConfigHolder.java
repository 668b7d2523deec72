/*
 * Shared default flush config, built from false and 1000L, which LoginResultHandler2 uses when the
 * settings supply no value.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.experiment.FlushETBeforeLoginExperimentConfig;

public final class FlushEtConfigHolder {
   public static final FlushETBeforeLoginExperimentConfig flushEtConfig = new FlushETBeforeLoginExperimentConfig(false, 1000L);
}
