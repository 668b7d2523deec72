package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits [RawCluster]s from the strategy's page producer as a Flow.
 *
 * Each collection emits at most 3 clusters and stops early when the
 * strategy has no further theme.
 */
class DailyClusterEmitter(
    private val strategy: DailyClusterStrategy,
    private val context: StrategyContext,
) {
    /**
     * Returns a flow of the next batch of raw clusters (up to 3).
     */
    fun nextBatch(): Flow<RawCluster> = flow {
        // The flow is cold, so this body runs again on each collection and each collector pulls
        // its own batch of up to three themes.
        ToolsLog.debug(LogTag.AUTO_PICK, "AutoPick-DailyCluster", "[Strategy][Daily] Starting Producer-driven scan (Flow)")
        val producer = strategy.getOrCreateProducer(context)
        ToolsLog.info(LogTag.AUTO_PICK, "AutoPick-DailyCluster", "[Strategy][Daily] BATCH_START page=${producer.page} bucket=${producer.bucket}")
        var emitted = 0

        while (true) {
            val cluster = strategy.fetchNextTheme(context)
            // The check comes before emit, so a null theme ends the batch without being counted.
            if (cluster == null) break
            emit(cluster)
            emitted++
            val page = cluster.attributes["page"] as? Int ?: producer.page
            val bucket = cluster.attributes["timeBucket"] as? String ?: producer.bucket.name
            ToolsLog.info(LogTag.AUTO_PICK, "AutoPick-DailyCluster", "[Strategy][Daily] EMIT #$emitted page=$page bucket=$bucket score=${cluster.score} assets=${cluster.assets.size}")
            if (emitted >= 3) {
                break
            }
        }

        ToolsLog.info(LogTag.AUTO_PICK, "AutoPick-DailyCluster", "[Strategy][Daily] BATCH_DONE emitted=$emitted nextPage=${producer.page} nextBucket=${producer.bucket} exhausted=${producer.isExhausted}")
    }
}
