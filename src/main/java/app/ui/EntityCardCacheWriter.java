/*
 * Coroutine block that records the outcome of an entity card request. A success is cached under
 * its key with the current time, and a failure removes the key from PageCache.pendingRequests.
 * create copies the key into a fresh block and stores invoke's first argument in result.
 * invokeSuspend then reads that field as the request outcome.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.search.pages.result.entitycard.config.CacheConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.entitycard.api.SearchEntityCardCacheManager$get$2$3", f = "SearchEntityCardCacheManager.kt", l = {}, m = "invokeSuspend")
public final class EntityCardCacheWriter extends SuspendBlock implements Function2 {
	public Object result;
	public final String cacheKey;

	public EntityCardCacheWriter(String string, ContinuationHandle<? super EntityCardCacheWriter> continuation) {
		super(2, (ContinuationHandle) continuation);
		this.cacheKey = string;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("SearchEntityCardCacheManager@717d.get$2$3");
		CoroutineIntrinsics.getSuspendedMarker();
		// Rethrows if the resumed value is a failure; otherwise the argument is unused, because
		// the outcome comes from the result field.
		ResultUtils.throwOnFailure(result);
		RequestResult2 rs = (RequestResult2) this.result;
		if (rs instanceof RequestSuccess) {
			String key = this.cacheKey;
			if (((CacheConfig) CacheConfigHolder.config.getValue()).enableCache) {
				LazyValue entryCache = PageCache.entryCache;
				// Only the first success for a key is stored; an existing entry keeps its original
				// timestamp.
				if (((LruCache) entryCache.getValue()).get(key) == null) {
					((LruCache) entryCache.getValue()).put(key, new CachedEntry(rs, System.currentTimeMillis()));
				}
			}
		} else if (rs instanceof RequestFailure) {
			// On failure the key is dropped even when caching is disabled; results of any other
			// type change nothing.
			PageCache.pendingRequests.remove(this.cacheKey);
		}
		Unit obj7 = Unit.INSTANCE;
		TraceSection.end("SearchEntityCardCacheManager@717d.get$2$3");
		return obj7;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((EntityCardCacheWriter) this.create(coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final ContinuationHandle<Unit> create(Object object, ContinuationHandle<?> continuation) {
		EntityCardCacheWriter writer = new EntityCardCacheWriter(this.cacheKey, (ContinuationHandle) continuation);
		writer.result = object;
		return (ContinuationHandle<Unit>) (ContinuationHandle) writer;
	}
}
