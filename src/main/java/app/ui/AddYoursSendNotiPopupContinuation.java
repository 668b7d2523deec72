/*
 * Coroutine lambda whose body enqueues an invite-friends toast carrying a captured number on the
 * popup manager. create copies the captured number into a fresh instance bound to a new
 * continuation. invoke calls create and then runs that instance's invokeSuspend with Unit, so each
 * call starts from a new instance. The body has no suspension points, so a single resume completes
 * it.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.tiktok.addyours.service.AddYoursSendNotiInviteBehavior$onSelected$3", f = "AddYoursInviteBehavior.kt", l = {}, m = "invokeSuspend")
public final class AddYoursSendNotiPopupContinuation extends CoroutineLambda implements Function2 {
    public final int $number;

    public AddYoursSendNotiPopupContinuation(int i, CoroutineContinuation<? super AddYoursSendNotiPopupContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$number = i;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AddYoursSendNotiPopupContinuation(this.$number, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddYoursSendNotiPopupContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
TraceLogger.begin("AddYoursSendNotiInviteBehavior@9640.onSelected$3");
        CoroutineMarkers.getCoroutineSuspended();
        // A failure result delivered on resume is rethrown here, before any popup is enqueued.
        ResultUtils.throwOnFailure(obj);


        PopupManager.enqueuePopup(new AddYoursInviteFriendsToast(this.$number), true);
        Unit unit = Unit.INSTANCE;
TraceLogger.end("AddYoursSendNotiInviteBehavior@9640.onSelected$3");
        return unit;
    }
}
