/*
 * Carries the saved state of MessageCompletenessCheckAndRepairUseCase.fetchMessagesFromServer
 * between suspensions and resumes it by passing itself back in. It also post-processes the
 * outcome: a suspension marker passes through unchanged, while a finished value is wrapped by
 * _01ih.box_impl before it is returned. The trace section is closed on both branches, so every
 * begin is paired with exactly one end.
 */
package app.ui;

import X._01ih;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.repair.completeness.MessageCompletenessCheckAndRepairUseCaseImpl",
  f = "MessageCompletenessCheckAndRepairUseCase.kt",
  l = 362,
  m = "fetchMessagesFromServer-0E7RQCE"
)
public final class FetchMessagesFromServerContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public Object request;
    public final MessageCompletenessCheckAndRepairUseCase useCase;
    public Object conversation;

    public FetchMessagesFromServerContinuation(MessageCompletenessCheckAndRepairUseCase x, Continuation<? super FetchMessagesFromServerContinuation> ks) {
        super((Continuation) ks);
        this.useCase = x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageCompletenessCheckAndRepairUseCaseImpl@85da.fetchMessagesFromServer$1");
        this.result = result;
        // The top bit of label signals a resume to the re-entered method.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.fetchMessagesFromServer(null, null, this);
        // COROUTINE_SUSPENDED must be returned as is, so the caller knows the method is still
        // pending; boxing it would hide the suspension.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("MessageCompletenessCheckAndRepairUseCaseImpl@85da.fetchMessagesFromServer$1");
            return outcome;
        } else {
            // Wrap the raw value in its boxed Result form
            _01ih boxed = _01ih.box_impl(outcome);
            TraceLogger.end("MessageCompletenessCheckAndRepairUseCaseImpl@85da.fetchMessagesFromServer$1");
            return boxed;
        }
    }
}
