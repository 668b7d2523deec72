/*
 * Holds the saved state of a suspended onSelected call on AddYoursSendNotiInviteBehavior, and
 * re-enters that method when the coroutine resumes.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.tiktok.addyours.service.AddYoursSendNotiInviteBehavior", f = "AddYoursInviteBehavior.kt", l = {237}, m = "onSelected")
public final class AddYoursSelectedContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AddYoursSendNotiInviteBehavior this$0;

    public AddYoursSelectedContinuation(AddYoursSendNotiInviteBehavior addYoursSendNotiInviteBehavior, CoroutineContinuation<? super AddYoursSelectedContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = addYoursSendNotiInviteBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
TraceLogger.begin("AddYoursSendNotiInviteBehavior@9640.onSelected$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention: it tells
        // onSelected that it is being resumed with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        // The return value is either the final result or the suspended marker, and it is passed
        // straight back to the resumer.
        var yourResult = this.this$0.onSelected(null, null, null, this);
TraceLogger.end("AddYoursSendNotiInviteBehavior@9640.onSelected$1");
        return yourResult;
    }
}
