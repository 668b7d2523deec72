/*
 * A suspend lambda with no suspension points: it opens the key-value repository named
 * "text_sticker_keva" through Keva.getRepo and returns Unit, with the work wrapped in a trace
 * section. Coroutine machinery calls create or invoke to get a fresh instance bound to the
 * caller's continuation, and invokeSuspend then runs the body once.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.multi.maker.EditorProCaptionsAnchorMaker$1", f = "EditorProCaptionsAnchorMaker.kt", l = {}, m = "invokeSuspend")
public final class CaptionsKevaInitTask extends SuspendLambda implements Function2 {

	public CaptionsKevaInitTask(Continuation<? super CaptionsKevaInitTask> continuation) {
		super(2, (Continuation) continuation);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new CaptionsKevaInitTask((Continuation) continuation);
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		return new CaptionsKevaInitTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("EditorProCaptionsAnchorMaker@98b6.<init>$1");
		// The suspended marker is fetched but not compared against anything, since this body never
		// suspends.
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// If the resume value carries a failure it is rethrown here, so the repository is never
		// requested in that case.
		ResultKt.throwOnFailure(obj);
		// The returned repository is not stored; only the call itself matters here.
		Keva.getRepo("text_sticker_keva");
		Unit unit = Unit.INSTANCE;
		TraceSection.end("EditorProCaptionsAnchorMaker@98b6.<init>$1");
		return unit;
	}
}
