/*
 * Coroutine body that reports a TrackEvent using a separate params map rather than the event's own
 * params. The event's common parameters are combined with that map, copied entry by entry into a
 * JSONObject and sent with the event name through CartReporter.report. Any Throwable is swallowed,
 * and Unit is returned either way. invoke builds a fresh instance with the same event and map and
 * runs it at once.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.track.ECEvent$post$3", f = "ECEvent.kt", l = {}, m = "invokeSuspend")
public final class ECEventPostWithParamsLambda extends SuspendLambda implements Function2
{

	public final TrackEvent event;

	public final Map<String, Object> params;

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("ECEvent@2274.post$3");
		CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
		try
		{
			HashMap<String, Object> commonParams = this.event.getCommonParams();
			if (commonParams == null) {
				commonParams = new HashMap<>();
			}
			JSONObject json = new JSONObject();

			// Applied after the common parameters, so a key in params wins over a common key:
			// common {a=1} plus params {a=2} sends a=2.
			commonParams.putAll(this.params);

			for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
				json.put(entry.getKey(), entry.getValue());
            }

			String s = this.event.eventName;

			CartReporter.report(s, json);
		}
		catch (Throwable ignored)
		{
		}
		Unit unit = Unit.INSTANCE;
		TraceSection.end("ECEvent@2274.post$3");
		return unit;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((BaseContinuation)(Object)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	public ECEventPostWithParamsLambda(TrackEvent ievent, Map<String, ?> map, Continuation<? super ECEventPostWithParamsLambda> completion)
	{
		super(2, (Continuation) completion);

		this.event = ievent;
		this.params = (Map<String, Object>)map;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion)
	{
		return (Continuation)new ECEventPostWithParamsLambda(this.event, this.params, (Continuation) completion);
	}
}
