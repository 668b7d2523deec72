/*
 * Saves the state of ConversationCompletenessCheckAndRepairUseCase.repairMissingConvs across its
 * suspension, including an iterator, a running count, a BooleanHolder and a start time. It resumes
 * that method by passing itself back in, inside a trace section named after the method.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationCheckInfoV2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.repair.completeness.ConversationCompletenessCheckAndRepairUseCaseImpl",
  f = "ConversationCompletenessCheckAndRepairUseCase.kt",
  l = {289},
  m = "repairMissingConvs"
)
public final class RepairMissingConvsContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Object missingConvIds;
    public Object repairResult;
    public Object currentConvId;
    public Object convIterator;
    public int repairedCount;
    public int inboxType;
    // checkInfo is the one saved local with a concrete protocol type, ConversationCheckInfoV2; the
    // other fields are Object or primitives.
    public ConversationCheckInfoV2 checkInfo;
    public BooleanHolder allSucceeded;
    public long startTime;
    public final ConversationCompletenessCheckAndRepairUseCase useCase;

    public RepairMissingConvsContinuation(ConversationCompletenessCheckAndRepairUseCase c, Continuation<? super RepairMissingConvsContinuation> ks) {
        super((Continuation) ks);
        this.useCase = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ConversationCompletenessCheckAndRepairUseCaseImpl@a294.repairMissingConvs$1");
        // The resumed value is stored before re-entry, so the method can read it from this frame.
        this.result = result;
        // The sign bit on label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.repairMissingConvs(0, null, 0L, this);
        TraceLogger.end("ConversationCompletenessCheckAndRepairUseCaseImpl@a294.repairMissingConvs$1");
        return outcome;
    }
}
