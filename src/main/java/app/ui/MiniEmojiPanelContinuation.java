/*
 * Runs as a coroutine body that asks a horizontal emoji panel to add mini emojis, using the count
 * the panel itself reports. The body ignores the value passed to invoke; create copies only the
 * panel reference into the fresh instance that invoke runs. A failed resume result is rethrown
 * before the panel is touched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.multipanel.HorizontalEmojiMiniPanel$addMiniEmojiPanel$1$1", f = "HorizontalEmojiMiniPanel.kt", l = {}, m = "invokeSuspend")
public final class MiniEmojiPanelContinuation extends SuspendLambdaBase implements Function2 {
    public final HorizontalEmojiPanel panel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("HorizontalEmojiMiniPanel@cf65.addMiniEmojiPanel$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(result);
        HorizontalEmojiPanel horizontalEmojiPanel = panel;
        // The count is read from the panel when the body runs, not when the coroutine was created,
        // so changes before launch are reflected.
        horizontalEmojiPanel.addMiniEmojis(horizontalEmojiPanel.getMiniEmojiNum());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HorizontalEmojiMiniPanel@cf65.addMiniEmojiPanel$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public MiniEmojiPanelContinuation(HorizontalEmojiPanel horizontalEmojiPanel, SuspendContinuation<? super MiniEmojiPanelContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.panel = horizontalEmojiPanel;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new MiniEmojiPanelContinuation(panel, (SuspendContinuation) continuation);
    }
}
