/*
 * Splits ids into chunks no larger than filterListMaxCount and queries each chunk in turn for key.
 * The key is removed from pendingKeys whether the queries finish or throw.
 */
package app.ui

/**
 * Queries [ids] in chunks of the configured maximum size for [key].
 */
class BatchFeatureQueryTask(
    private val key: String,
    private val ids: List<Long>
) {
    suspend operator fun invoke() {
        TraceSection.begin("StreakSharerFilterManager@bb26.batchQueryFeatureRequest\$deferred$1")
        try {
            // For example, 250 ids with a maximum of 100 give chunks of 100, 100 and 50.
            val filterListMaxCount = StreakConfig.getConfig().filterListMaxCount
            (ids.chunked(filterListMaxCount)).forEach { ids ->
                FeatureResultCache
                    .queryBatch(key, ids)
            }
        } finally {
            FeatureResultCache.pendingKeys.remove(key)
        }
        TraceSection.end("StreakSharerFilterManager@bb26.batchQueryFeatureRequest\$deferred$1")
    }
}
