/*
 * The state object for the suspending handle function of a single-notice handler. It keeps the
 * value the coroutine was resumed with, the state label and a notice view slot, and it re-enters
 * the handler's showNotice when resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.ChatNoticeHandler", f = "ChatNoticeHandler.kt", l = {31, 73}, m = "handle")
public final class HandleContinuation extends ContinuationImpl {
    public final AbstractSingleNoticeHandler handler;
    public ChatNoticeView listener;
    public Object result;
    public int label;

    public HandleContinuation(AbstractSingleNoticeHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodCollector.i("ChatNoticeHandler@1c03.handle$1");
        this.result = obj;
        // Sign bit marks the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets showNotice see the set sign bit and resume from the saved
        // label instead of starting over.
        Object result = this.handler.showNotice(null, this);
        MethodCollector.o("ChatNoticeHandler@1c03.handle$1");
        return result;
    }
}
