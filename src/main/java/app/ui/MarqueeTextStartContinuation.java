/*
 * Coroutine body that puts a marquee view at its starting scroll offset and then launches the
 * scrolling coroutine in its own scope. create() copies the first argument into the scope field,
 * so invokeSuspend() works only on instances built by create(), as invoke() does; a directly
 * constructed instance has a null scope. Nothing here suspends, so it returns Unit right after the
 * launch.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.common.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.rank.impl.list.view.CustomMarqueeTextView$startDisplay$1", f = "CustomMarqueeTextView.kt", l = {}, m = "invokeSuspend")
public final class MarqueeTextStartContinuation extends SuspendLambda implements Function2 {
	public final MarqueeTextView6 marqueeTextView;
	public final Text text;
	// Receiver scope saved by create() and cast to CoroutineScope when the body runs.
	public Object scope;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("CustomMarqueeTextView@be51.startDisplay$1");
		IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultUtils.throwOnFailure(result);
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		View view = this.marqueeTextView;
		// In RTL layouts the text starts scrolled to the far end
		view.setScrollX(DisplayUtils3.isRtl() ? 1048576 - view.getWidth() : 0);
		// The scrolling coroutine receives the same view and text and is launched without being
		// awaited.
		CoroutineLauncher4.launch(coroutineScope, null, null, new MarqueeStartCoroutine(this.marqueeTextView, this.text, null), 3);
		TraceLogger.end("CustomMarqueeTextView@be51.startDisplay$1");
		return Unit.INSTANCE;
	}

	public MarqueeTextStartContinuation(MarqueeTextView6 customMarqueeTextView, Text text, Continuation<? super MarqueeTextStartContinuation> completion) {
		super(2, completion);
		this.marqueeTextView = customMarqueeTextView;
		this.text = text;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// Each run gets its own instance so a scope from an earlier run is never reused.
		MarqueeTextStartContinuation continuation = new MarqueeTextStartContinuation(marqueeTextView, text, (Continuation) completion);
		continuation.scope = obj;
		return (Continuation<Unit>) (Continuation) continuation;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((MarqueeTextStartContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
