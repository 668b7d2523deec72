/*
 * Keeps the saved locals of MessageCompletenessCheckAndRepairUseCase.repairMissingMessages while
 * it is suspended. invokeSuspend records the resumed value, flags the resume in label and calls
 * that method again with itself, all inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.repair.completeness.MessageCompletenessCheckAndRepairUseCaseImpl",
  f = "MessageCompletenessCheckAndRepairUseCase.kt",
  l = 475,
  m = "repairMissingMessages"
)
public final class RepairMissingMessagesContinuation extends ContinuationImpl {
    /**
     * The saved locals are stored as Object, so reading them back requires a cast.
     */
    public Object messages;
    public int label;

    public Object result;
    public Object conversation;
    public final MessageCompletenessCheckAndRepairUseCase useCase;

    public RepairMissingMessagesContinuation(MessageCompletenessCheckAndRepairUseCase x, Continuation<? super RepairMissingMessagesContinuation> ks) {
        super((Continuation) ks);
        this.useCase = x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageCompletenessCheckAndRepairUseCaseImpl@85da.repairMissingMessages$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.repairMissingMessages(null, null, null, 0L, 0, this);
        TraceLogger.end("MessageCompletenessCheckAndRepairUseCaseImpl@85da.repairMissingMessages$1");
        return outcome;
    }
}
