/*
 * Keeps the suspended state of IMAIBotInfoManager.deleteBotByScene, with a spare state field
 * beside result and label. On each resume, invokeSuspend stores the incoming value, sets the sign
 * bit of label and calls deleteBotByScene(0, this), then returns that call's result unchanged. The
 * whole step sits inside trace markers that share one tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.bot.repo.IMAIBotInfoManager", f = "IMAIBotInfoManager.kt", l = 87, m = "deleteBotByScene$im_ai_impl_release")
public final class DeleteBotBySceneContinuation extends SuspendContinuationImpl {
    public Object state;
    public Object result;
    public int label;
    public final IMAIBotInfoManager manager;

    public DeleteBotBySceneContinuation(IMAIBotInfoManager iMAIBotInfoManager, Continuation<? super DeleteBotBySceneContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = iMAIBotInfoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAIBotInfoManager@49d1.deleteBotByScene$1");
        this.result = obj;
        // Integer.MIN_VALUE ORed in sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object deleteBotByScene$im_ai_impl_release = this.manager.deleteBotByScene(0, this);
        TraceLogger.end("IMAIBotInfoManager@49d1.deleteBotByScene$1");
        return deleteBotByScene$im_ai_impl_release;
    }
}
