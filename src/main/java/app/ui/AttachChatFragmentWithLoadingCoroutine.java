/*
 * Coroutine body launched by AttachChatFragmentWithLoadingAction. It logs whether the activity is
 * finishing or destroyed and, only if neither is true, attaches the chat fragment with the entry
 * time and the holder's current flag. It never suspends. create copies the three captured values
 * into a new instance, and invoke creates that instance and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoChatActivity$attachChatFragmentWithLoading$2$3$1$1", f = "TakoChatActivity.kt", l = {}, m = "invokeSuspend")
public final class AttachChatFragmentWithLoadingCoroutine extends SuspendLambda implements Function2 {
    public final TakoChatActivity activity;
    public final long enterTime;
    // This is a shared holder, not a copied boolean, so the value used is whatever the holder
    // contains when this body runs.
    public final BooleanHolder enableSaf;

    public AttachChatFragmentWithLoadingCoroutine(TakoChatActivity activity, long enterTime, BooleanHolder enableSaf, Continuation<? super AttachChatFragmentWithLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.enterTime = enterTime;
        this.enableSaf = enableSaf;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachChatFragmentWithLoadingCoroutine(activity, enterTime, enableSaf, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoChatActivity@1b1a.attachChatFragmentWithLoading$2$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The logged value is true when the activity is either finishing or destroyed.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("preload notified, isFinishing=").append(activity.isFinishing() || activity.isDestroyed()));
        // Both checks are repeated so the fragment is attached only to a live activity, and
        // enableSaf.element is read at this moment.
        if (!activity.isFinishing() && !activity.isDestroyed()) activity.attachChatFragment(enterTime, enableSaf.element);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoChatActivity@1b1a.attachChatFragmentWithLoading$2$3$1$1");
        return unit;
    }
}
