/*
 * Coroutine block that reports one analytics event. It logs the event name, the current thread id
 * and the params, then passes the name and the params object's params field to
 * EventLogger13.trackEventAll. create builds a fresh block with the same name and params, and
 * invoke runs that block's body at once with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.music.capsule.MusicCapsuleProcessTracker$reportEvent$1", f = "MusicCapsuleProcessTracker.kt", l = {}, m = "invokeSuspend")
public final class MusicCapsuleEventReporter extends SuspendBlock implements Function2<CoroutineScope2, ContinuationHandle<? super Unit>, Object> {
	public final String eventName;
	public final EventParams params;

	public MusicCapsuleEventReporter(String eventName, EventParams params, ContinuationHandle<? super MusicCapsuleEventReporter> continuation) {
		super(2, (ContinuationHandle) continuation);
		this.eventName = eventName;
		this.params = params;
	}

	@Override
	public final ContinuationHandle<Unit> create(Object printer, ContinuationHandle<?> continuation) {
		// The scope argument is ignored; each run depends only on the captured name and params.
		return (ContinuationHandle<Unit>) (ContinuationHandle) new MusicCapsuleEventReporter(this.eventName, this.params, (ContinuationHandle) continuation);
	}

	@Override
	public final Object invoke(CoroutineScope2 coroutineScope, ContinuationHandle<? super Unit> continuation) {
		return ((MusicCapsuleEventReporter) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("MusicCapsuleProcessTracker@fb91.reportEvent$1");
		CoroutineIntrinsics.getSuspendedMarker();
		// Rethrows if resumed with a failure; the body that follows has no suspension point.
		ResultUtils.throwOnFailure(result);
		AedFailHandler handler = AedFailHandler.INSTANCE;
		handler.getClass();
		StringBuilder builder = StringBuilderUtils.newBuilder();
		builder.append("eventName:");
		builder.append(this.eventName);
		builder.append(" , threadId:");
		builder.append(ViewUtils2.currentThread().getId());
		builder.append(",params:");
		// Appends the params object's string form, so the log shows whatever its toString
		// produces.
		builder.append(this.params);
		Logger6.info("MusicCapsuleProcessTracker", StringBuilderUtils.build(builder));
		EventLogger13.trackEventAll(this.eventName, this.params.params);
		Unit obj3 = Unit.INSTANCE;
		TraceSection.end("MusicCapsuleProcessTracker@fb91.reportEvent$1");
		return obj3;
	}
}
