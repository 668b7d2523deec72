/*
 * Keeps the saved locals of MessageCompletenessCheckAndRepairUseCase.checkAndRepair while it is
 * suspended. When resumed, it calls that method again with itself so the method can continue. Each
 * resume runs inside a named trace section that is opened before the call and closed after it
 * returns.
 */
package app.ui;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.repair.completeness.MessageCompletenessCheckAndRepairUseCaseImpl",
  f = "MessageCompletenessCheckAndRepairUseCase.kt",
  l = {101, 154, 187, 217},
  m = "checkAndRepair"
)
public final class MessageCheckAndRepairContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final MessageCompletenessCheckAndRepairUseCase useCase;
    // Most saved locals are typed as Object, so reading them back requires a cast to their real
    // type.
    public Object rangeIterator;
    public Object missingIndexes;
    public Pair rangePair;
    public Object localMessages;
    public Object serverMessages;
    public long startTime;
    public Object currentRange;
    public Object checkInfo;
    public Object scene;
    public Object conversation;
    public long checkTime;
    public Object repairResult;

    public MessageCheckAndRepairContinuation(MessageCompletenessCheckAndRepairUseCase x, Continuation<? super MessageCheckAndRepairContinuation> ks) {
        super((Continuation) ks);
        this.useCase = x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageCompletenessCheckAndRepairUseCaseImpl@85da.checkAndRepair$1");
        this.result = result;
        // Setting the sign bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.checkAndRepair(null, null, null, this);
        TraceLogger.end("MessageCompletenessCheckAndRepairUseCaseImpl@85da.checkAndRepair$1");
        return outcome;
    }
}
