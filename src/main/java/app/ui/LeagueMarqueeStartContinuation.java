/*
 * Coroutine body that resets a marquee view's scroll position and then launches the scrolling
 * coroutine in the scope it received. create() stores that scope in the scope field, so
 * invokeSuspend() needs an instance built by create(), as invoke() does; a directly constructed
 * instance has a null scope. The body never suspends and returns Unit as soon as the child
 * coroutine is launched.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.common.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multihost.biz.view.LeagueMatchMarqueeTextView$startDisplay$1", f = "LeagueMatchMarqueeTextView.kt", l = {}, m = "invokeSuspend")
public final class LeagueMarqueeStartContinuation extends SuspendLambda implements Function2 {
	public final LeagueMarqueeTextView marqueeTextView;
	public final Text text;
	// Set by create() from the first argument and read as a CoroutineScope in invokeSuspend().
	public Object scope;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("LeagueMatchMarqueeTextView@90cd.startDisplay$1");
		IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultUtils.throwOnFailure(result);
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		View view = this.marqueeTextView;
		// In RTL layouts the text starts scrolled to the far end
		view.setScrollX(DisplayUtils3.isRtl() ? 1048576 - view.getWidth() : 0);
		// The scrolling coroutine gets the same view and text; it is launched, not awaited, so
		// this body returns at once.
		CoroutineLauncher4.launch(coroutineScope, null, null, new LeagueMarqueeStartCoroutine(this.marqueeTextView, this.text, (Continuation) null), 3);
		TraceLogger.end("LeagueMatchMarqueeTextView@90cd.startDisplay$1");
		return Unit.INSTANCE;
	}

	public LeagueMarqueeStartContinuation(LeagueMarqueeTextView customMarqueeTextView, Text text, Continuation<? super LeagueMarqueeStartContinuation> completion) {
		super(2, completion);
		this.marqueeTextView = customMarqueeTextView;
		this.text = text;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// A new instance per run keeps each scope separate from earlier runs.
		LeagueMarqueeStartContinuation continuation = new LeagueMarqueeStartContinuation(marqueeTextView, text, (Continuation) completion);
		continuation.scope = obj;
		return (Continuation<Unit>) (Continuation) continuation;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((LeagueMarqueeStartContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
