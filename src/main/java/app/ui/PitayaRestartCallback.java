/*
 * Two-argument callback that restarts the live Pitaya environment with a mode fixed at
 * construction.
 */
package app.ui;

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PitayaRestartCallback extends LambdaBase implements Function2 {
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are ignored; only the stored mode is used.
        LivePitayaEnv.getInstance().restart(this.mode);
        return Unit.INSTANCE;
    }

    public PitayaRestartCallback(int i) {
        // Declares an arity of 2 to match Function2.
        super(2);
        this.mode = i;
    }
}
