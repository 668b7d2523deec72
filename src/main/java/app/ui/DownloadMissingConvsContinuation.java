/*
 * Holds the resume state of
 * ConversationCompletenessCheckAndRepairUseCase.downloadMissingConvsInDb. invokeSuspend records
 * the resumed value and calls back into that method with this object, inside a trace section named
 * after it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.repair.completeness.ConversationCompletenessCheckAndRepairUseCaseImpl",
  f = "ConversationCompletenessCheckAndRepairUseCase.kt",
  l = 190,
  m = "downloadMissingConvsInDb"
)
public final class DownloadMissingConvsContinuation extends ContinuationImpl {
    public Object result;
    public int inboxType;

    public final ConversationCompletenessCheckAndRepairUseCase useCase;
    /**
     * label tracks where the method resumes; its top bit is set on each resume to tell that apart
     * from a first call.
     */
    public int label;

    public DownloadMissingConvsContinuation(ConversationCompletenessCheckAndRepairUseCase c, Continuation<? super DownloadMissingConvsContinuation> ks) {
        super((Continuation) ks);
        this.useCase = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ConversationCompletenessCheckAndRepairUseCaseImpl@a294.downloadMissingConvsInDb$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.downloadMissingConvsInDb(0, null, this);
        TraceLogger.end("ConversationCompletenessCheckAndRepairUseCaseImpl@a294.downloadMissingConvsInDb$1");
        return outcome;
    }
}
