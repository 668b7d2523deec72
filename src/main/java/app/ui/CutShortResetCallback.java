/*
 * Callback that clears the state's active-match flag. When endMatch is set it moves to match end
 * with a reason string chosen by punish, then runs the supplied callback in every case.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CutShortResetCallback extends BaseLambda implements Function1 {
    public final boolean endMatch;
    public final boolean punish;
    public final Function0<Unit> callback;
    public final MultiMatchingState state;

    public CutShortResetCallback(MultiMatchingState te, boolean z, boolean z2, Function0<Unit> function0) {
        super(1);
        this.state = te;
        this.endMatch = z;
        this.punish = z2;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object o) {
        this.state.isMatchActive = false;
        // With endMatch false, only the flag is cleared and the callback runs; punish has no
        // effect in that case.
        if (this.endMatch) {
            if (this.punish) {
                this.state.moveToMatchEnd("punish_cut_short_request_negative", false);
            } else {
                this.state.moveToMatchEnd("cut_short_request", false);
            }
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
