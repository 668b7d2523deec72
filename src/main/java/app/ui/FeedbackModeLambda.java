/*
 * Function that takes a CSPComposeState and returns a copy whose history result is replaced by a
 * new HistoryRes, built from the mode and enabled flag captured at construction; the input state
 * itself is left as it was.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedbackModeLambda extends Lambda implements Function1 {
    public final int mode;
    public final boolean enabled;

    public FeedbackModeLambda(int mode, boolean enabled) {
        super(1);
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        CSPComposeState state = (CSPComposeState) obj;
        HistoryRes historyRes = new HistoryRes(mode, enabled);
        CSPComposeState newState = CSPComposeState.copy(
                state,
                historyRes,
                null,
                null,
                0, 0,
                false, false,
                126
        );
        return newState;
    }
}
