/*
 * Suspend lambda that reports a loading-toast-shown event for the chat activity, with no
 * suspension point. invokeSuspend reads the activity's enter params, turns a missing params object
 * or a null entry-from or entry-method into empty strings, and then calls the detailed report. The
 * call is bracketed by trace begin and end. create builds a fresh instance bound to the same
 * activity, and invoke runs create and then invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoChatActivity$attachChatFragment$1", f = "TakoChatActivity.kt", l = {}, m = "invokeSuspend")
public final class AttachChatFragmentCoroutine extends SuspendLambda implements Function2 {
    public final TakoChatActivity activity;

    public AttachChatFragmentCoroutine(TakoChatActivity activity, Continuation<? super AttachChatFragmentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachChatFragmentCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoChatActivity@1b1a.attachChatFragment$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumption result is rethrown before any reporting happens.
        ResultUtils.throwOnFailure(result);
        TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
        TakoEnterParams takoEnterParams = activity.getTakoEnterParams();
        String object = "";
        // If the params object is missing, entry-from stays null and then becomes an empty string
        // on the next line.
        String enterFrom = takoEnterParams != null ? takoEnterParams.getEnterFrom() : null;
        if (enterFrom == null) enterFrom = "";
        TakoEnterParams takoEnterParams2 = activity.getTakoEnterParams();
        if (takoEnterParams2 != null) {
            String enterMethod = takoEnterParams2.getEnterMethod();
            if (enterMethod != null) object = enterMethod;
        }
        // Entry time, start time and the flag are fixed at 0, 0 and false here, unlike the preload
        // variant, which passes captured values.
        TikbotMobReporter.reportLoadingToastShowDetailed(tikbotMobReporter, enterFrom, object, 0L, false, 0L, null, 96);
        Unit unit = Unit.INSTANCE;
        // This line is reached only on normal completion, because there is no finally block around
        // the traced section.
        TraceLogger.end("TakoChatActivity@1b1a.attachChatFragment$1");
        return unit;
    }
}
