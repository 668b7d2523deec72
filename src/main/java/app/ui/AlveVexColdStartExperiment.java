package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexColdStartExp;

/**
 * Follows AlveVexColdStartExp.isEnabled(), and is on only when the base flag holds too.
 */
public final class AlveVexColdStartExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return AlveVexColdStartExp.isEnabled();
    }
}
