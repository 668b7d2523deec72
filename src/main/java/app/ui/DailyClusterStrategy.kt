/*
 * Pulls daily clusters one at a time from a single producer that is built lazily from persisted
 * daily state and the scope's filtered asset pool. buildCvFlow emits each cluster that
 * fetchNextTheme returns, and fetchClusters collects them all into a list. isActive turns false
 * once the producer is exhausted. reset rewinds the producer to page 1 of bucket T1 and clears its
 * pending and emitted clusters, so the next fetch starts over.
 */
package app.ui

import com.bytedance.ilasdk.jni.ScanPriority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

class DailyClusterStrategy : ClusterStrategy() {

    override val name: String = "DailyCluster"
    override val type: ClusterType = ClusterType.DAILY

    val bucket = BucketPolicy.DEFAULT
    val scanPriority = ScanPriority.kScanPriHeight

    var producer: DailyProducer? = null

    fun getOrCreateProducer(scope: ClusterStrategyScope): DailyProducer {
        // The producer is created only on the first call, and later calls reuse it even when the
        // scope passed in differs.
        if (producer == null) {
            producer = DailyProducer(
                PersistenceHelper.loadState(ClusterType.DAILY),
                ProducerConfig(ClusterType.DAILY),
                scope.filteredAssetPool
            )
        }
        // The listener is reassigned on every call, not only when the producer is first created.
        producer?.fetchTimeListener = { threshold -> fetchTimeOfThreshold(threshold) }
        return producer!!
    }

    override fun isActive(): Boolean {
        val prod = producer
        // Exhaustion overrides the base check, but with no producer yet the decision falls to
        // super.isActive.
        if (prod != null && prod.isExhausted) {
            Logger.debug(LogChannel.MAIN, "AutoPick-DailyCluster", 
                "[Strategy][Daily] shouldRequestNewThemes: false (noMoreAssetsToScan)")
            return false
        }
        return super.isActive()
    }

    override fun reset() {
        super.reset()
        val prod = producer
        if (prod != null) {
            // Restart the producer from the first page of the first bucket
            prod.currentPage = 1
            prod.currentBucket = TimeBucket.T1
            prod.pendingClusters.clear()
            prod.emittedClusters.clear()
            prod.pendingAssets = emptyList()
            // Clearing the flag lets isActive and fetchNextTheme produce again.
            prod.isExhausted = false
            Logger.debug(LogChannel.MAIN, "AutoPick-DailyProducer", "[Producer][Daily] reset")
            Logger.info(LogChannel.MAIN, "AutoPick-DailyProducer",
                "[Producer][Daily] FULL_RECALL_RESET page=1 bucket=T1")
        }
    }

    override fun buildScanPlan(): BucketPolicy = bucket
    override fun getScanPriority(): ScanPriority = scanPriority

    override fun buildCvFlow(scope: ClusterStrategyScope): Flow<ClusterResult> = flow {
        while (true) {
            // The flow ends only when fetchNextTheme returns null.
            val theme = fetchNextTheme(scope) ?: break
            emit(theme)
        }
    }

    override suspend fun fetchClusters(scope: ClusterStrategyScope): List<ClusterResult> =
        buildCvFlow(scope).toList()

    suspend fun fetchNextTheme(scope: ClusterStrategyScope): ClusterResult? {
        val daily = getOrCreateProducer(scope); var r: ClusterResult? = null
        // A null from nextCluster is skipped while the producer is not exhausted, so null is
        // returned only after exhaustion.
        while (!daily.isExhausted) { r = daily.nextCluster(); if (r != null) return r }
        return null
    }
}
