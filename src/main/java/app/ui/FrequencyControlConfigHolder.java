/*
 * Holds one shared FrequencyControlConfig instance, created when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialgame.api.experiment.FrequencyControlConfig;

public final class FrequencyControlConfigHolder {
    public static final FrequencyControlConfig DEFAULT_CONFIG = new FrequencyControlConfig(null, 1, null);
}
