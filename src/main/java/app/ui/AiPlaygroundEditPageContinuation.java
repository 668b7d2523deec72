/*
 * Keeps the suspended state of AIPlaygroundNavigationService.openEditPageWithAiPlaygroundData
 * between its suspension points and re-enters that method when resumed. The L$ slots, Z$0 and
 * label hold what the method saves before suspending, and result receives the value it is resumed
 * with.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.aiplayground.navigate.AIPlaygroundNavigationService;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.aiplayground.navigate.AIPlaygroundNavigationService", f = "AIPlaygroundNavigationService.kt", l = {66, 70, 94}, m = "openEditPageWithAiPlaygroundData")
public final class AiPlaygroundEditPageContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public EditorProAIGCMediaItemModel L$5;
    public boolean Z$0;

    public Object result;
    public int label;
    public final /* synthetic */ AIPlaygroundNavigationService this$0;

    public AiPlaygroundEditPageContinuation(AIPlaygroundNavigationService aIPlaygroundNavigationService, Continuation<? super AiPlaygroundEditPageContinuation> continuation) {
        super(continuation);
        this.this$0 = aIPlaygroundNavigationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace markers bracket the resumed call; monitorEnd is skipped if the call throws,
        // because there is no finally block.
        TraceLogger.monitor("AIPlaygroundNavigationService@311b.openEditPageWithAiPlaygroundData$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, and the method receives
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        Object objOpenEditPage = this.this$0.openEditPageWithAiPlaygroundData(null, null, null, false, this);
        TraceLogger.monitorEnd("AIPlaygroundNavigationService@311b.openEditPageWithAiPlaygroundData$1");
        return objOpenEditPage;
    }
}
