/*
 * Coroutine body run for a quick mention click. It tells the service from
 * QuickMentionThresholdHolder to handle the click once and returns Unit, with no suspension
 * points.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.multipanel.HorizontalEmojiMiniPanel$tryGetQuickMentionActionListener$1$onClicked$1$1", f = "HorizontalEmojiMiniPanel.kt", l = {}, m = "invokeSuspend")
public final class QuickMentionClickCoroutine extends SuspendLambdaBase implements Function2 {
    public QuickMentionClickCoroutine(ContinuationHandle<? super QuickMentionClickCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new QuickMentionClickCoroutine((ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ContinuationHandle continuation = (ContinuationHandle) p2;
        // A new instance is run with Unit as its first result; the receiver p1 is ignored, as it
        // is in create.
        return new QuickMentionClickCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("HorizontalEmojiMiniPanel@cf65.tryGetQuickMentionActionListener$1$onClicked$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the incoming result holds a failure it is rethrown, and handleClick is skipped.
        ResultUtils.throwOnFailure(result);
        QuickMentionThresholdHolder.getService().handleClick();
        Unit unit = Unit.INSTANCE;
        // The trace is closed only when the body completes normally.
        TraceLogger.end("HorizontalEmojiMiniPanel@cf65.tryGetQuickMentionActionListener$1$onClicked$1$1");
        return unit;
    }
}
