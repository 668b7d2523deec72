/*
 * Coroutine block that looks up a prefetched response by route key across every entry of a
 * MinisPrefetchSession and hands it to a callback. The session, key and callback are captured in
 * the constructor, and create copies them into a fresh instance for each run. invoke chains create
 * and invokeSuspend, so callers see it as a plain two-argument function. If no entry holds the
 * key, the callback gets RESOURCE_NOT_FOUND. If the matching request has no result yet, the
 * callback is parked on the request to be called later.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.minis.perf.prefetch.MinisPrefetcher$getPrefetchedResult$1", f = "MinisPrefetcher.kt", l = {}, m = "invokeSuspend")
public final class GetPrefetchedResultContinuation extends SuspendBlock implements Function2 {
	public final Function1<MinisPrefetchResponse, Unit> callback;
	public final MinisPrefetchSession session;
	public final String routeKey;

	public GetPrefetchedResultContinuation(MinisPrefetchSession session, String routeKey, Function1<? super MinisPrefetchResponse, Unit> callback, CoroutineContinuation<? super GetPrefetchedResultContinuation> continuation) {
		// Arity 2 matches the Function2 contract that invoke implements.
		super(2, (CoroutineContinuation) continuation);
		this.session = session;
		this.routeKey = routeKey;
		this.callback = (Function1<MinisPrefetchResponse, Unit>) callback;
	}

	@Override
	public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
		return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GetPrefetchedResultContinuation(this.session, this.routeKey, this.callback, (CoroutineContinuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		TraceLogger.begin("MinisPrefetcher@40be.getPrefetchedResult$1");
		CoroutineMarkers.suspendedMarker();
		// Rethrows if the value passed to resume the coroutine carries a failure, before any
		// lookup runs.
		ResultChecks.throwOnFailure(object);
		MinisPrefetchSession prefetchSession = this.session;
		String key = this.routeKey;
		Function1<MinisPrefetchResponse, Unit> resultCallback = this.callback;
		// Entries come from a LinkedHashMap, so they are scanned in insertion order and the first
		// entry holding the key wins.
		Iterator it = prefetchSession.entries.values().iterator();
		while (true) {
			if (!it.hasNext()) {
				// Reached only when no entry maps the key, including a session with no entries, so
				// the callback always fires exactly once on this path.
				resultCallback.invoke(MinisPrefetchResponse.RESOURCE_NOT_FOUND);
				break;
			}
			// The cast to LinkedHashMap holds because MinisPrefetchEntry always builds requests as
			// one; a different Map type there would throw here.
			MinisPrefetchRequest minisPrefetchRequest = (MinisPrefetchRequest) ((LinkedHashMap) ((MinisPrefetchEntry) it.next()).requests).get(key);
			if (minisPrefetchRequest != null) {
				MinisPrefetchResponse minisPrefetchResponse = minisPrefetchRequest.result;
				if (minisPrefetchResponse != null) {
					// Result already present: delivered synchronously on the coroutine's thread,
					// and the scan stops.
					resultCallback.invoke(minisPrefetchResponse);
					break;
				}
				// Result not ready yet: deliver it once the request completes
				minisPrefetchRequest.onResult = resultCallback;
				// Stops at the first entry holding the key even when its result is pending, so
				// later entries with the same key are never consulted. The assignment above
				// replaces any callback registered earlier on that request.
				break;
			}
		}
		Unit unit = Unit.INSTANCE;
		// Closes the trace section opened at the top; every path reaches this line because the
		// loop only exits via break.
		TraceLogger.end("MinisPrefetcher@40be.getPrefetchedResult$1");
		return unit;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// Runs the block immediately with Unit as the resume value; the first argument is ignored
		// by create.
		return ((ContinuationBase) (Object) create(object, (CoroutineContinuation) object2)).invokeSuspend(Unit.INSTANCE);
	}
}
