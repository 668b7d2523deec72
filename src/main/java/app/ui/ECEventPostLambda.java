/*
 * Coroutine body that reports one TrackEvent: it merges the event's common parameters into the
 * event's own params map, copies every entry into a JSONObject and passes the event name and JSON
 * to CartReporter.report. All of this sits inside a try that swallows any Throwable, so a failed
 * report returns Unit just like a successful one. invoke creates a fresh instance for the same
 * event and runs it immediately.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.track.ECEvent$post$1", f = "ECEvent.kt", l = {}, m = "invokeSuspend")
public final class ECEventPostLambda extends SuspendLambda implements Function2
{

	public final TrackEvent event;

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("ECEvent@2274.post$1");
		CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

		try
		{
			HashMap<String, Object> commonParams = this.event.getCommonParams();
			if (commonParams != null) {
				// putAll writes into the event's own params map, so a common key overwrites the
				// event's value under the same name and stays there afterwards.
				this.event.params.putAll(commonParams);
            }

			JSONObject json = new JSONObject();

			for (Map.Entry<String, Object> entry : this.event.params.entrySet()) {
				json.put(entry.getKey(), entry.getValue());
            }

			String s = this.event.eventName;

			CartReporter.report(s, json);
		}
		catch (Throwable ignored)
		{
		}
		Unit unit = Unit.INSTANCE;
		TraceSection.end("ECEvent@2274.post$1");
		return unit;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((BaseContinuation)(Object)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	public ECEventPostLambda(TrackEvent ievent, Continuation<? super ECEventPostLambda> completion)
	{
		super(2, (Continuation) completion);

		this.event = ievent;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion)
	{
		return (Continuation)new ECEventPostLambda(this.event, (Continuation) completion);
	}
}
