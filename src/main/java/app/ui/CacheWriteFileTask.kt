/*
 * Suspends until the collector in the pair's first slot yields its result through await, and
 * returns that result from within a trace section.
 */
package app.ui

suspend fun cacheWriteFileTask(pair: Pair<ValueErrorCollector<Pair<String, Long>>, CacheWriter>): Any? {
	TraceSection.begin("EffectPlatformCacheImpl@282f.writeStreamToFile\$result\$1\$1")
	val result = pair.first.await()
	TraceSection.end("EffectPlatformCacheImpl@282f.writeStreamToFile\$result\$1\$1")
	return result
}
