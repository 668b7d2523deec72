/*
 * Holds the paused state of MessageOperatorHandler.fillUserSetting; invokeSuspend stores the
 * resumed value, sets the top bit of label and re-enters fillUserSetting with this object as the
 * last argument, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = 1025, m = "fillUserSetting")
public final class FillUserSettingContinuation extends ContinuationImpl {
    public final MessageOperatorHandler operator;
    public Object L$0;
    public Object L$1;
    public int I$0;
    public int I$1;
    public int label;

    public FillUserSettingContinuation(MessageOperatorHandler operator, Continuation $completion) {
        super($completion);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MessageOperatorHandler@b589.fillUserSetting$1");
        // Unlike the conversation-model continuations in this package, the resumed value goes into
        // L$0 rather than L$1.
        this.L$0 = $result;
        this.label |= 0x80000000;
        Object continuation = this.operator.fillUserSetting(0, 0, null, this);
        TraceLogger.end("MessageOperatorHandler@b589.fillUserSetting$1");
        return continuation;
    }
}
