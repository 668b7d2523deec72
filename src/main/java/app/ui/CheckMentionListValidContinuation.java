/*
 * Continuation object for the mention handler's checkMentionListValid suspend function. Each
 * resumption records the incoming value, sets the top bit of resultState and calls
 * checkMentionListValid again with a null first argument and this object as continuation. The call
 * is wrapped in trace begin and end markers, and its return value, which may mean "suspended", is
 * returned unchanged.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionEditComponent$inputBoxEventHandler$1", f = "AICreationInputComponent.kt", l = 286, m = "checkMentionListValid")
public final class CheckMentionListValidContinuation extends SuspendContinuationImpl {
    public final MentionInputEventHandler handler;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionEditComponent$inputBoxEventHandler$1$checkMentionListValid$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of resultState are
        // kept.
        this.resultState |= Integer.MIN_VALUE;
        // The handler reference is fixed at construction, so each resumption targets the same
        // handler.
        Object checkMentionList = this.handler.checkMentionListValid(null, this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionEditComponent$inputBoxEventHandler$1$checkMentionListValid$1");
        return checkMentionList;
    }

    public CheckMentionListValidContinuation(MentionInputEventHandler mentionInputEventHandler, Continuation<? super CheckMentionListValidContinuation> continuation) {
        super(continuation);
        this.handler = mentionInputEventHandler;
    }
}
