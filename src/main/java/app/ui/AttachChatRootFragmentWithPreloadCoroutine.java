/*
 * Coroutine body that reports the loading-toast event for the chat root fragment, with timing
 * captured at construction: entry time, the enableSaf flag and a start time. It reads entry-from
 * and entry-method from the fragment's enterParams field, defaults each to an empty string when
 * the field or the value is null, and never suspends. create copies all four captured values into
 * a new instance, and invoke creates that instance and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment$attachChatFragment$2$1$1", f = "TakoChatRootFragment.kt", l = {}, m = "invokeSuspend")
public final class AttachChatRootFragmentWithPreloadCoroutine extends SuspendLambda implements Function2 {
    public final TakoChatRootFragment fragment;
    public final long enterTime;
    public final boolean enableSaf;
    // Captured when the lambda is built, so the value reflects construction time rather than run
    // time.
    public final long startTime;

    public AttachChatRootFragmentWithPreloadCoroutine(TakoChatRootFragment fragment, long enterTime, boolean enableSaf, long startTime, Continuation<? super AttachChatRootFragmentWithPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.enterTime = enterTime;
        this.enableSaf = enableSaf;
        this.startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachChatRootFragmentWithPreloadCoroutine(fragment, enterTime, enableSaf, startTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoChatRootFragment@b942.attachChatFragment$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
        TakoEnterParams takoEnterParams = fragment.enterParams;
        // Starts as null so that a missing params object and a null entry-from both become an
        // empty string below.
        String enterFrom = null;
        if (takoEnterParams != null) {
            enterFrom = takoEnterParams.getEnterFrom();
        }
        String enterMethodValue = "";
        if (enterFrom == null) {
            enterFrom = "";
        }
        // The field is read again to get entry-method, and the empty-string default is kept if
        // either is null.
        TakoEnterParams takoEnterParams2 = fragment.enterParams;
        if (takoEnterParams2 != null) {
            String enterMethod = takoEnterParams2.getEnterMethod();
            if (enterMethod != null) {
                enterMethodValue = enterMethod;
            }
        }
        // Example: entry-from set, entry-method null, and enableSaf true report that entry-from,
        // an empty method, true, and both captured times.
        TikbotMobReporter.reportLoadingToastShowDetailed(tikbotMobReporter, enterFrom, enterMethodValue, enterTime, enableSaf, startTime, null, 96);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoChatRootFragment@b942.attachChatFragment$2$1$1");
        return unit;
    }
}
