/*
 * Waits the Aweme's configured traffic delay, then prepares the shared promote Spark container
 * only if PromoteTimerRegistry.videoId still equals this job's videoId. Positions in
 * PrimaryIds.primaryPositions take a preload path and all others take a pre-create path. Both
 * paths register the "tiktok_promote_spark_biz" config through
 * PromoteSparkManager.ensurePreloadConfig, reuse the container found for
 * PromoteSparkManager.containerId or build a new SparkContext and record its id, then call
 * SparkManager.preload. Each return path removes videoId from completedVideos and closes the
 * MethodTrace section opened at the start.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.promote.model.OptimizationData
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

/**
 * 按推广流量配置的延迟等待后，预加载或预创建推广 Spark 容器
 */
class PromoteShowJob(private val aweme: Aweme, private val videoId: String?, private val position: Int?, private val invokeToken: String) {
    suspend fun show() {
        MethodTrace.begin("PromoteTimer@be76.show\$job\$1")
        // A null promoteModel, traffic or delayTime skips the wait, and a zero or negative delay
        // returns at once.
        aweme.promoteModel?.traffic?.delayTime?.let { delayTime ->
            // 按配置的延迟时间等待
            delay(delayTime)
        }
        // The registry may have moved to another video during the delay; in that case no container
        // work is done and only the cleanup below runs.
        if (PromoteTimerRegistry.videoId == videoId) {
            if (position in PrimaryIds.primaryPositions) {
                // 注册预加载配置
                PromoteSparkManager.ensurePreloadConfig(false)
                val token = invokeToken
                val container: ServiceContainer
                val containerId = PromoteSparkManager.containerId
                val loadedContainer = SparkContext.LIZIZ(containerId)
                if (loadedContainer != null) {
                    container = loadedContainer
                    val optimizationData = loadedContainer.getExtra(OptimizationData::class.java)
                    // Skipping needs both a matching itemId and preload set, so a container tagged
                    // for video A that reaches a job for video B is re-tagged and preloaded again.
                    if (videoId != null && videoId == optimizationData?.itemId && optimizationData != null
                        && optimizationData.preload == true) {
                        // 已为该视频预加载，无需重复加载
                        PromoteTimerRegistry.completedVideos.remove(videoId)
                        MethodTrace.end("PromoteTimer@be76.show\$job\$1")
                        return
                    }
                } else {
                    // 当前不存在预加载容器
                    val context = SparkContext()
                    context.LJJLIIIJL(token)
                    context.LJJJJLL(HybridRouteListener(2))
                    container = context
                    // Recording the id lets later jobs and PromoteSparkManager find this
                    // container, and makes ensurePreloadConfig skip registration while it is still
                    // loaded.
                    PromoteSparkManager.containerId = context.containerId
                }
                container.putExtra(OptimizationData::class.java, OptimizationData(videoId, true, true))
                // 开始加载；没有 Looper 的线程切到主线程执行
                if (Looper.myLooper() == null) {
                    HandlerPoster.post(BPEAHandler(Looper.getMainLooper()), Runnable {
                        SparkManager.preload(SparkManagerInstance.defaultConfig, token, "tiktok_promote_spark_biz", container, null, true, null, 40)
                    })
                } else {
                    SparkManager.preload(SparkManagerInstance.defaultConfig, token, "tiktok_promote_spark_biz", container, null, true, null, 40)
                }
            } else {
                // 注册预创建配置
                PromoteSparkManager.ensurePreloadConfig(true)
                val token = invokeToken
                val container: ServiceContainer
                val containerId = PromoteSparkManager.containerId
                val loadedContainer = SparkContext.LIZIZ(containerId)
                if (loadedContainer != null) {
                    container = loadedContainer
                    val optimizationData = loadedContainer.getExtra(OptimizationData::class.java)
                    // Unlike the preload path, itemId is not compared here, so a container
                    // pre-created for any video is kept.
                    if (optimizationData?.preCreate == true) {
                        // 已预创建，无需重复创建
                        PromoteTimerRegistry.completedVideos.remove(videoId)
                        MethodTrace.end("PromoteTimer@be76.show\$job\$1")
                        return
                    }
                } else {
                    val context = SparkContext()
                    context.LJJLIIIJL(token)
                    context.LJJJJLL(HybridRouteListener(1))
                    container = context
                    // The tag is written only on a new container; a reused one without preCreate
                    // set keeps its previous tag.
                    container.putExtra(OptimizationData::class.java, OptimizationData(videoId, false, true))
                    PromoteSparkManager.containerId = container.containerId
                }
                // 开始创建；没有 Looper 的线程切到主线程执行
                if (Looper.myLooper() == null) {
                    HandlerPoster.post(BPEAHandler(Looper.getMainLooper()), Runnable {
                        SparkManager.preload(SparkManagerInstance.defaultConfig, token, "tiktok_promote_spark_biz", container, null, true, null, 40)
                    })
                } else {
                    SparkManager.preload(SparkManagerInstance.defaultConfig, token, "tiktok_promote_spark_biz", container, null, true, null, 40)
                }
            }
        }
        PromoteTimerRegistry.completedVideos.remove(videoId)
        MethodTrace.end("PromoteTimer@be76.show\$job\$1")
    }
}
