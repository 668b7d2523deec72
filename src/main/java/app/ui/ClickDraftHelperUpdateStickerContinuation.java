/*
 * Keeps the suspended state of ClickDraftHelper.updateSticker between suspension points and
 * resumes that method when invoked. Besides four untyped slots it holds an RFCDraftModel, two
 * ValueRef holders, an int and a boolean, and label and result track the resume point and incoming
 * value.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.RFCDraftModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {309, 357, 373}, m = "updateSticker")
public final class ClickDraftHelperUpdateStickerContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public RFCDraftModel L$4;
    public ValueRef L$5;
    public ValueRef L$6;
    public int I$0;
    public boolean Z$0;

    public Object result;
    public int label;
    public final /* synthetic */ ClickDraftHelper this$0;

    public ClickDraftHelperUpdateStickerContinuation(ClickDraftHelper clickDraftHelper, Continuation<? super ClickDraftHelperUpdateStickerContinuation> continuation) {
        super(continuation);
        this.this$0 = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("ClickDraftHelper@c135.updateSticker$1");
        this.result = obj;
        // Marking label's sign bit signals a resumption, and updateSticker receives this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateSticker = this.this$0.updateSticker(null, null, 0, null, null, null, false, null, this);
        TraceLogger.monitorEnd("ClickDraftHelper@c135.updateSticker$1");
        return objUpdateSticker;
    }
}
