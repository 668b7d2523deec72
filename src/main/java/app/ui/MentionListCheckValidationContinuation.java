/*
 * Resume state for MentionListComponent.checkValidationAndRefreshList. invokeSuspend saves the
 * result in L$0, sets the sign bit of label and re-enters the method with false and this
 * continuation, bracketed by trace marks.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aiuikit.impl.mentionlist.component.MentionListComponent", f = "MentionListComponent.kt", l = 177, m = "checkValidationAndRefreshList")
public final class MentionListCheckValidationContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MentionListComponent this$0;

    public MentionListCheckValidationContinuation(MentionListComponent component, Continuation<? super MentionListCheckValidationContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MentionListComponent@a6a.checkValidationAndRefreshList$1");
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        // The re-entered method receives false for its boolean parameter on every resume, whatever
        // the first call passed.
        Object objCheckValidationAndRefreshList = this.this$0.checkValidationAndRefreshList(false, this);
        TraceLogger.end("MentionListComponent@a6a.checkValidationAndRefreshList$1");
        return objCheckValidationAndRefreshList;
    }
}
