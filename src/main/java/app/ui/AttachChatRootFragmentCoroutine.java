/*
 * Coroutine body that reports the loading-toast event for the chat root fragment, without
 * suspending. It reads the fragment's enterParams field directly, and a null field or a null
 * entry-from or entry-method becomes an empty string. Entry time, start time and the flag are
 * passed as 0, 0 and false. The call is bracketed by trace begin and end. create binds a new
 * instance to the same fragment, and invoke runs create and then invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment$attachChatFragment$1", f = "TakoChatRootFragment.kt", l = {}, m = "invokeSuspend")
public final class AttachChatRootFragmentCoroutine extends SuspendLambda implements Function2 {
    public final TakoChatRootFragment fragment;

    public AttachChatRootFragmentCoroutine(TakoChatRootFragment fragment, Continuation<? super AttachChatRootFragmentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachChatRootFragmentCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoChatRootFragment@b942.attachChatFragment$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
        // The field is read at run time, so it reflects any params set on the fragment after this
        // lambda was built.
        TakoEnterParams takoEnterParams = fragment.enterParams;
        String enterFrom = null;
        if (takoEnterParams != null) {
            enterFrom = takoEnterParams.getEnterFrom();
        }
        String enterMethodValue = "";
        // Both a missing params object and a null entry-from become an empty string here.
        if (enterFrom == null) {
            enterFrom = "";
        }
        TakoEnterParams takoEnterParams2 = fragment.enterParams;
        if (takoEnterParams2 != null) {
            String enterMethod = takoEnterParams2.getEnterMethod();
            if (enterMethod != null) {
                enterMethodValue = enterMethod;
            }
        }
        // The fixed zeros and false match the activity's non-preload report.
        TikbotMobReporter.reportLoadingToastShowDetailed(tikbotMobReporter, enterFrom, enterMethodValue, 0L, false, 0L, null, 96);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoChatRootFragment@b942.attachChatFragment$1");
        return unit;
    }
}
