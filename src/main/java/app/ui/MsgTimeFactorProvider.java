/*
 * Zero-argument function that returns msgTimeFactor from the Meta in
 * LandInboxExperiment.selection.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.land.LandInboxExperiment;

import kotlin.jvm.functions.Function0;

public final class MsgTimeFactorProvider extends Lambda implements Function0<Double> {

    public MsgTimeFactorProvider() {
        super(0);
    }

    @Override
    public final Double invoke() {
        // The primitive double is boxed with Double.valueOf; selection is read on every call.
        return Double.valueOf(((LandInboxExperiment.Meta) LandInboxExperiment.selection.getValue()).msgTimeFactor);
    }
}
