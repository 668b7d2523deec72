/*
 * Limits cacheWriteFileTask to 10000 ms; if it runs longer, withTimeout cancels it and throws
 * TimeoutCancellationException to the caller.
 */
package app.ui

import kotlinx.coroutines.withTimeout

suspend fun cacheWriteStreamTask(pair: Pair<ValueErrorCollector<Pair<String, Long>>, CacheWriter>): Any? {
	TraceSection.begin("EffectPlatformCacheImpl@282f.writeStreamToFile\$result\$1")
	val result = withTimeout(10000L) {
		cacheWriteFileTask(pair)
	}
	TraceSection.end("EffectPlatformCacheImpl@282f.writeStreamToFile\$result\$1")
	return result
}
