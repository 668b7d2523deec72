/*
 * Continuation state for the suspending payloadLocalPushForMessage call on InAppPushNotifier. On
 * resume it stores the result, marks the label and calls that method again with null arguments and
 * itself as the continuation.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexShowDelegate", f = "IMAlveVexShowDelegate.kt", l = {163}, m = "payloadLocalPushForMessage$im_push_impl_release")
public final class PayloadLocalPushContinuation extends SuspendContinuationImpl {
    public Object lastResult;
    public int label;
    public final InAppPushNotifier notifier;

    public PayloadLocalPushContinuation(InAppPushNotifier inAppPushNotifier, CoroutineContinuation<? super PayloadLocalPushContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.notifier = inAppPushNotifier;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexShowDelegate@a92c.payloadLocalPushForMessage$1");
        this.lastResult = obj;
        // Setting the sign bit of label follows the Kotlin state-machine convention for a resumed
        // call, which lets the called method tell this re-entry apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.notifier.payloadLocalPushForMessage(null, null, this);
        TraceLogger.end("IMAlveVexShowDelegate@a92c.payloadLocalPushForMessage$1");
        return result;
    }
}
