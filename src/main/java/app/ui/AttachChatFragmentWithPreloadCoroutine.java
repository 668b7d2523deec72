/*
 * Coroutine body that reports the loading-toast event for the chat activity with timing data. The
 * entry time, the enableSaf flag and a start time are all captured at construction. Like
 * AttachChatFragmentCoroutine, it reads entry-from and entry-method from the activity's enter
 * params, uses empty strings when the params or either value is null, and never suspends. create
 * copies the captured values into a new instance, and invoke creates that instance and runs it
 * with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoChatActivity$attachChatFragment$2$1$1", f = "TakoChatActivity.kt", l = {}, m = "invokeSuspend")
public final class AttachChatFragmentWithPreloadCoroutine extends SuspendLambda implements Function2 {
    public final TakoChatActivity activity;
    public final long enterTime;
    public final boolean enableSaf;
    // Captured when the lambda is built, so the value reflects construction time rather than run
    // time.
    public final long startTime;

    public AttachChatFragmentWithPreloadCoroutine(TakoChatActivity activity, long enterTime, boolean enableSaf, long startTime, Continuation<? super AttachChatFragmentWithPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.enterTime = enterTime;
        this.enableSaf = enableSaf;
        this.startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachChatFragmentWithPreloadCoroutine(activity, enterTime, enableSaf, startTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoChatActivity@1b1a.attachChatFragment$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
        TakoEnterParams takoEnterParams = activity.getTakoEnterParams();
        // Starts as null so that a missing params object and a null entry-from both end up as an
        // empty string below.
        String enterFrom = null;
        if (takoEnterParams != null) {
            enterFrom = takoEnterParams.getEnterFrom();
        }
        String enterMethodValue = "";
        if (enterFrom == null) {
            enterFrom = "";
        }
        // The params are fetched a second time here to read entry-method, and the empty-string
        // default is kept if it is null.
        TakoEnterParams takoEnterParams2 = activity.getTakoEnterParams();
        if (takoEnterParams2 != null) {
            String enterMethod = takoEnterParams2.getEnterMethod();
            if (enterMethod != null) {
                enterMethodValue = enterMethod;
            }
        }
        // Example: params with entry-from set and entry-method null report that entry-from, an
        // empty method, and the captured enterTime, enableSaf and startTime.
        TikbotMobReporter.reportLoadingToastShowDetailed(tikbotMobReporter, enterFrom, enterMethodValue, enterTime, enableSaf, startTime, null, 96);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoChatActivity@1b1a.attachChatFragment$2$1$1");
        return unit;
    }
}
