/*
 * Resumption frame for InitChannelStep.perform, which takes no input: invokeSuspend stores the
 * delivered value, flags label and calls perform with this frame, returning its result.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of InitChannelAction.perform.
 */
@_0myo(c = "com.bytedance.iap.core.init.InitChannelAction", f = "InitChannelAction.kt", l = {21}, m = "perform")
public final class InitChannelContinuation2 extends _03Yr {

    public final InitChannelStep initChannelStep;

    public Object result;

    public int label;

    public InitChannelContinuation2(InitChannelStep initChannelAction, _03KS<? super InitChannelContinuation2> label) {
        super((_03KS) label);
        this.initChannelStep = initChannelAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InitChannelAction@a20c.perform$1");
        this.result = obj;
        // Setting the top bit marks a resume; the lower bits keep the step's resume point.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.initChannelStep.perform(this);
        TraceLogger.end("InitChannelAction@a20c.perform$1");
        return perform;
    }
}
