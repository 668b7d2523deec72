package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitDoneStateMessage extends LambdaBase implements Function0 {
    /**
     * Log text is supplied lazily and only built when the logger invokes it.
     */
    @Override
    public final Object invoke() {
        return "state to INIT_DONE";
    }

    public InitDoneStateMessage() {
        super(0);
    }
}
