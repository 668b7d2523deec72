/*
 * Carries the paused state of MessageOperatorHandler.initTako; invokeSuspend stores the resumed
 * value in resultValue, sets the top bit of label and re-enters initTako with this object, wrapped
 * in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {413, 421, 424}, m = "initTako")
public final class InitTakoContinuation2 extends ContinuationImpl {
    public final MessageOperatorHandler operator;
    public Ref.LongRef L$0;
    public Object L$1;
    // Two Ref.LongRef slots, L$0 and sequenceRef, let a shared long survive across suspensions.
    public Ref.LongRef sequenceRef;
    public Object resultValue;
    public int label;

    public InitTakoContinuation2(MessageOperatorHandler operator, Continuation $completion) {
        super($completion);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MessageOperatorHandler@b589.initTako$1");
        this.resultValue = $result;
        this.label |= 0x80000000;
        // Here the continuation is the first argument of initTako, not the last as in the other
        // re-entry calls.
        Object continuation = this.operator.initTako(this, null, false);
        TraceLogger.end("MessageOperatorHandler@b589.initTako$1");
        return continuation;
    }
}
