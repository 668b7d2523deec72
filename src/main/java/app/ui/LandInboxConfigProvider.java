/*
 * Loads the inbox land config Meta from the primary settings provider under one fixed key. It
 * falls back to LandInboxExperiment.DEFAULT_META both as the lookup default and when the lookup
 * returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.land.LandInboxExperiment;

import kotlin.jvm.functions.Function0;

public final class LandInboxConfigProvider extends Lambda implements Function0<LandInboxExperiment.Meta> {
    @Override
    public final LandInboxExperiment.Meta invoke() {
        // DEFAULT_META is passed as the default argument. The other literal arguments are passed
        // to the provider as they stand.
        Object value = SettingsManager2.getPrimaryProvider().getValue(true, "inbox_cold_launch_land_config", 31744, LandInboxExperiment.Meta.class, LandInboxExperiment.DEFAULT_META, 2);
        // A null result returns DEFAULT_META instead of null, so callers always get a Meta.
        if (value != null) {
            return (LandInboxExperiment.Meta) value;
        }
        return LandInboxExperiment.DEFAULT_META;
    }

    public LandInboxConfigProvider() {
        super(0);
    }
}
