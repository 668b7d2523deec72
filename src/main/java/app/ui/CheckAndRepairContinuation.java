/*
 * Keeps the saved locals of ConversationCompletenessCheckAndRepairUseCase.checkAndRepair across
 * its suspensions. invokeSuspend resumes that method by passing this object back in. Each resume
 * is wrapped in a begin/end trace section named after the suspending method.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.repair.completeness.ConversationCompletenessCheckAndRepairUseCaseImpl",
  f = "ConversationCompletenessCheckAndRepairUseCase.kt",
  l = {89, 93, 117, 120, 123, 126},
  m = "checkAndRepair"
)
public final class CheckAndRepairContinuation extends ContinuationImpl {
    public int label;
    public int inboxType;
    public final ConversationCompletenessCheckAndRepairUseCase useCase;
    public Object checkResult;
    public Object localInfo;
    public Object serverInfo;
    public Object result;
    public int checkedCount;
    public boolean force;
    public long startTime;

    public CheckAndRepairContinuation(ConversationCompletenessCheckAndRepairUseCase c, Continuation<? super CheckAndRepairContinuation> ks) {
        super((Continuation) ks);
        this.useCase = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ConversationCompletenessCheckAndRepairUseCaseImpl@a294.checkAndRepair$1");
        // The value delivered by the finished suspension is stored first, so the re-entered method
        // can read it from this frame.
        this.result = result;
        // The sign bit on label marks the call as a resume rather than a new invocation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.checkAndRepair(0, false, this);
        TraceLogger.end("ConversationCompletenessCheckAndRepairUseCaseImpl@a294.checkAndRepair$1");
        return outcome;
    }
}
