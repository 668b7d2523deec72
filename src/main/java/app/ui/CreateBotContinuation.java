/*
 * Keeps the suspended state of IMAIBotInfoManager.createBot. invokeSuspend saves the resumed value
 * in result, sets the sign bit of label, and calls createBot(0, false, this) again. It returns
 * that call's result, wrapped in trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.bot.repo.IMAIBotInfoManager", f = "IMAIBotInfoManager.kt", l = 72, m = "createBot$im_ai_impl_release")
public final class CreateBotContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final IMAIBotInfoManager manager;

    public CreateBotContinuation(IMAIBotInfoManager iMAIBotInfoManager, Continuation<? super CreateBotContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = iMAIBotInfoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAIBotInfoManager@49d1.createBot$1");
        this.result = obj;
        // The OR sets only the top bit, so label turns negative while its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object createBot = this.manager.createBot(0, false, this);
        TraceLogger.end("IMAIBotInfoManager@49d1.createBot$1");
        return createBot;
    }
}
