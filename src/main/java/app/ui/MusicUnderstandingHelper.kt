/*
 * Wraps the pluggable content-understanding service for the music pipeline, providing wait times,
 * understanding keys and key tasks. Every key lookup first asks the wrapper service for a
 * best-match key and returns it at once when it is non-empty. Otherwise the methods fall back to
 * pipeline snapshots or running pipelines, and map the results to the understanding key string.
 * getOrStartKeyTask may start the pipeline, whereas observeKeyTask only reuses or observes
 * existing work.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingService
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingServiceWrap
import java.util.concurrent.ConcurrentHashMap

object MusicUnderstandingHelper {
    /**
     * resolveKey reads this concurrent map by creation id.
     */
    private val understandingKeyMap: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * The service is looked up through the SPI on every access rather than held, so each call sees
     * the current registration or null.
     */
    private val service: IContentUnderstandingService?
        get() = pluggableSpi(IContentUnderstandingService::class.java)

    fun getDefaultWaitMillis(): Long = service?.getWaitMillis(MusicUnderstandingPipeline) ?: 0L

    /**
     * An empty creation id, a missing service or a non-positive per-creation wait all fall back to
     * the pipeline default. For example, a per-creation wait of 0 returns the default, which is
     * itself 0 when no service exists.
     */
    fun getWaitMillisFor(creationId: String): Long {
        if (creationId.isEmpty()) {
            return getDefaultWaitMillis()
        }
        val currentService = service ?: return getDefaultWaitMillis()
        val waitMillis = currentService.getWaitMillisFor(MusicUnderstandingPipeline, creationId)
        return if (waitMillis > 0) waitMillis else getDefaultWaitMillis()
    }

    /**
     * Lookup order is the wrapper's best-match key, then the request-node result of the music
     * pipeline, then "" when neither yields a key.
     */
    fun findRecommendMusicUnderstandingKey(): String {
        val bestMatchKey = pluggableSpi(IContentUnderstandingServiceWrap::class.java)?.getBestMatchKey()
        if (TextCheck.isNotEmpty(bestMatchKey)) {
            ToolsLog.info(LogTag.UNDERSTANDING, "findRecommendMusicUnderstandingKey bestMatchKey:$bestMatchKey")
            return bestMatchKey
        }
        val currentService = service ?: return ""
        val result =
            currentService.getResultMap(MusicUnderstandingPipeline)[ContentPipelineTags.NODE_REQUEST]
        val key =
            when (result) {
                is ContentUnderstandingResult.RequestResult -> result.understandingKey
                else -> null
            }
        return key ?: ""
    }

    fun resolveKey(creationId: String?): String {
        // A null or empty creation id and an unknown creation id both resolve to "demotion".
        if (creationId.isNullOrEmpty()) return "demotion"
        return understandingKeyMap[creationId] ?: "demotion"
    }

    fun getOrStartKeyTask(
        request: ContentUnderstandingRequest
    ): TaskExecutor9<String> {
        val bestMatchKey = pluggableSpi(IContentUnderstandingServiceWrap::class.java)?.getBestMatchKey()
        if (TextCheck.isNotEmpty(bestMatchKey)) {
            ToolsLog.info(LogTag.UNDERSTANDING, "getOrStartMusicUnderstandingKeyTask bestMatchKey:$bestMatchKey")
            return TaskExecutor9.completed(bestMatchKey)
        }
        val pipelineTag = MusicUnderstandingPipeline
        val pipelineRequest = request
        // The predicate receives bestMatchKey as its key argument, which then determines whether
        // it applies its key-set rule.
        val cacheMatch = CacheMatchPredicate(pipelineRequest, bestMatchKey)
        ToolsLog.info(
            LogTag.UNDERSTANDING,
            "startOrObservePipeline pipelineTag=${pipelineTag.value}, sourcesSize=${pipelineRequest.sources.size}, sourcesHash=${pipelineRequest.sources.hashCode()}"
        )
        val currentService = service
        val keyResult =
            if (currentService == null) {
                // A missing service produces a failed task rather than null, so callers always get
                // a task to subscribe to.
                TaskExecutor9.failed<ContentUnderstandingResult>(IllegalStateException("IContentUnderstandingService not found"))
            } else {
                // The first snapshot that matches in the service's order wins, so earlier
                // snapshots take priority.
                val keyMatch =
                    currentService
                        .pipelineSnapshots()
                        .firstOrNull { snapshot ->
                            cacheMatch(snapshot.pipelineTag, snapshot.request, snapshot.result)
                        }
                when {
                    // Priority is cached snapshot, then a running pipeline, then a new run.
                    // startPipeline is called before observePipeline so the observer attaches to
                    // the run just started.
                    keyMatch != null -> {
                        ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline use cache:${keyMatch.result}")
                        TaskExecutor9.completed(keyMatch.result)
                    }
                    currentService.isPipelineRunning(pipelineTag) -> {
                        ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline isPipelineRunning")
                        currentService.observePipeline(pipelineTag)
                    }
                    else -> {
                        ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline startPipeline")
                        currentService.startPipeline(pipelineTag, pipelineRequest)
                        currentService.observePipeline(pipelineTag)
                    }
                }
            }
        // Results that are not request results map to "", so the task emits a string rather than
        // failing on other result kinds.
        return keyResult.map { result ->
            (result as? ContentUnderstandingResult.RequestResult)?.understandingKey ?: ""
        }
    }

    /**
     * Never starts the pipeline. Unlike getOrStartKeyTask, it takes any snapshot with the music
     * tag regardless of its request. It returns null when there is no service, or when nothing is
     * cached or running.
     */
    fun observeKeyTask(): TaskExecutor9<String>? {
        val bestMatchKey = pluggableSpi(IContentUnderstandingServiceWrap::class.java)?.getBestMatchKey()
        if (TextCheck.isNotEmpty(bestMatchKey)) {
            ToolsLog.info(LogTag.UNDERSTANDING, "onlyObserveMusicUnderstandingKeyTask bestMatchKey:$bestMatchKey")
            return TaskExecutor9.completed(bestMatchKey)
        }
        val pipelineTag = MusicUnderstandingPipeline
        ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline pipelineTag=${pipelineTag.value}")
        val currentService = service
        return if (currentService == null) {
            null
        } else {
            val keyMatch =
                currentService.pipelineSnapshots().firstOrNull { snapshot ->
                    snapshot.pipelineTag == pipelineTag
                }
            when {
                keyMatch != null -> {
                    ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline use cache:${keyMatch.result}")
                    TaskExecutor9.completed(keyMatch.result)
                }
                currentService.isPipelineRunning(pipelineTag) -> {
                    ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline isPipelineRunning")
                    currentService.observePipeline(pipelineTag)
                }
                else -> {
                    ToolsLog.info(LogTag.UNDERSTANDING, "startOrObservePipeline observe")
                    null
                }
            }?.map { result ->
                (result as? ContentUnderstandingResult.RequestResult)?.understandingKey ?: ""
            }
        }
    }
}
