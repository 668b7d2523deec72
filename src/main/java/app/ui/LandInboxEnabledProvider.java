/*
 * Zero-argument function that returns the isEnable flag of the Meta in
 * LandInboxExperiment.selection.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.land.LandInboxExperiment;

import kotlin.jvm.functions.Function0;

public final class LandInboxEnabledProvider extends Lambda implements Function0<Boolean> {

    public LandInboxEnabledProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Boxes the primitive boolean; selection is read again on every invoke.
        return Boolean.valueOf(((LandInboxExperiment.Meta) LandInboxExperiment.selection.getValue()).isEnable);
    }
}
