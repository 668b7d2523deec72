/*
 * Dispatches each collected value to one of three handlers according to switchId, and uses the
 * untyped constructor fields as different types in each branch. Branch 0 turns auto-cut error
 * states into a cut-source flow, routes fetched and restored states through AutoCutHelper, and
 * forwards all other states unchanged. Branch 1 posts auto-cut states to a sink, completes a
 * shared CompletableDeferred and cancels a Job once a terminal state is reached. Branch 2 runs a
 * cluster through duplicate, cooldown, size, CV-scan, filter and LLM stages, recording stage stats
 * and pick sources. It then emits either a candidate pair or null.
 */
package Y

import X.AutoCutErrorState
import X.AutoCutFailureState
import X.AutoCutFetchedState
import X.AutoCutRestoredState
import X.AutoCutState
import X.AutoCutStateSink
import X.AutoPickLog
import X.ClusterFilterTrace
import X.ClusterHelper
import X.ClusterResult3
import X.ClusterStrategy
import X.ClusterStrategyScope
import X.CutSourceFactory
import X.CvScanBlock
import X.Deferred2
import X.GsonHelper2
import X.LlmRequestBlock
import X.LogChannel
import X.MetaCompressTask
import X.ModelEffectsFetcher
import X.ModelEffectsFlowBlock
import X.ModelFetchOptions
import X.NleFlowState
import X.PickSource2
import X.PipelineErrorTracker
import X.PipelineStageRecord
import X.ServiceLocator13
import X.TemplateType
import X.TemplateTypeLookup
import X.ThemeCandidate

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.toAssetType

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive

/**
 * The seven Any? fields hold different types for each switchId, and every branch casts them. A
 * field used by one branch must therefore be passed as exactly the type that branch casts it to,
 * or a ClassCastException is thrown.
 */
@Suppress("UNCHECKED_CAST")
class StrategyFlowCollector(
    private val delegate: Any?,
    private val state: Any?,
    private val flow: Any?,
    private val config: Any?,
    private val sink: Any?,
    private val counter: Any?,
    private val trace: Any?,
    private val switchId: Int,
) : FlowCollector<Any?> {
    /**
     * The checks are independent but switchId is fixed, so at most one handler runs per value. Any
     * other switchId makes emit a no-op.
     */
    override suspend fun emit(result: Any?) {
        if (this.switchId == 0) {
            this.processAutoCutState(result as AutoCutState)
        }
        if (this.switchId == 1) {
            this.processResponse(result as AutoCutState)
        }
        if (this.switchId == 2) {
            this.emitClusterResult(result as ClusterResult3)
        }
    }

    private suspend fun processAutoCutState(state: AutoCutState) {
        val collector = this.delegate as FlowCollector<Any?>
        if (state is AutoCutErrorState) {
            // A malformed or non-object response gives null instead of throwing. Usage is still
            // reported below with a null set, and the error state is then swallowed.
            val asset = runCatching {
                GsonHelper2.fromJson(state.response, Asset::class.java) as Asset?
            }.getOrNull()

            // Falls back to AIGT when the asset failed to parse or its asset type has no mapped
            // template type.
            val templateType = asset?.asset_type?.toAssetType()
                ?.let { TemplateTypeLookup.fromAssetType(it) }
                ?: TemplateType.AIGT
            val templateValue = templateType.value

            AutoCutHelper.reportAssetUsage(
                asset?.business_extra?.urs?.toSet(),
                "fake",
                templateValue,
            )

            // Only a parsed asset produces downstream emissions. Without one, the error state ends
            // here and nothing is emitted.
            if (asset != null) {
                val application = ServiceLocator13.application
                // An empty or missing url_list gives an empty-string URL source, and the same
                // empty string is passed again as firstUrl.
                val cutSource = CutSource(
                    asset.file.url_list?.firstOrNull() ?: "",
                    CutSourceType.URL,
                )
                val creativeInfoStr = GsonHelper2.toJson(this.flow as CreativeInfo).toString()
                val assetId = asset.asset_id
                val firstUrl = asset.file.url_list?.firstOrNull() ?: ""
                collector.emitAll(
                    CutSourceFactory.createCutFlow(
                        application,
                        cutSource,
                        this.state as List<*>,
                        creativeInfoStr,
                        false,
                        assetId,
                        firstUrl,
                        templateValue,
                        this.config as Deferred2,
                        true,
                        this.sink as MetaCompressTask,
                        this.counter as LifecycleOwner,
                    )
                )
            }
            // Returning here keeps the raw error state from being forwarded to the collector.
            return
        }

        if (state is AutoCutFetchedState) {
            AutoCutHelper.handleFetchedState(
                collector,
                state,
                this.trace as NleFlowState,
            )
        } else if (state is AutoCutRestoredState) {
            AutoCutHelper.handleRestoredState(
                collector,
                this.trace as NleFlowState,
                state,
            )
        } else {
            // Every state other than error, fetched and restored passes through unchanged.
            collector.emit(state)
        }
    }

    private suspend fun processResponse(state: AutoCutState) {
        val scope = this.delegate as CoroutineScope
        // Once the scope is cancelled, states are dropped without posting, completing or
        // cancelling anything.
        if (!scope.isActive) {
            return
        }
        val stateSink = this.state as AutoCutStateSink
        val loaded = this.flow as CompletableDeferred<Boolean>
        // Non-fetched states are posted as they are. A failure also resolves the load as false and
        // cancels the Job, so it is terminal.
        if (state !is AutoCutFetchedState) {
            if (state is AutoCutFailureState) {
                loaded.complete(false)
                stateSink.post(state)
                (this.config as Job?)?.cancel(null)
                return
            }
            stateSink.post(state)
            return
        }

        // A fresh fetched state carrying the same model and extra is posted before extra is
        // inspected, so observers see it even when an error follows.
        stateSink.post(AutoCutFetchedState(state.model, state.extra))
        val extra = state.extra
        if (extra != null) {
            // A non-empty aigt_response marks the load true yet posts an error state with that
            // response and status, which defaults to empty. The Job is then cancelled, so model
            // effects are never fetched.
            val response = extra["aigt_response"]
            if (!response.isNullOrEmpty()) {
                loaded.complete(true)
                val status = extra["aigt_resp_status"] ?: ""
                stateSink.post(AutoCutErrorState(response, status))
                (this.config as Job?)?.cancel(null)
                return
            }
        }

        // This is set only when the fetched state carries no model. In that case the load resolves
        // false and the Job is cancelled without awaiting.
        var handled = false
        val model = state.model
        if (model != null) {
            val fetcher = this.counter as ModelEffectsFetcher
            val options = this.trace as ModelFetchOptions
            val enabled = options.enabled
            // Collects the model-effects flow into a nested collector that shares this scope, the
            // loaded deferred and the sink. That collector may complete loaded before the awaits
            // below.
            kotlinx.coroutines.flow.flow(ModelEffectsFlowBlock(fetcher, model, enabled, null))
                .collect(ModelEffectsCollector(scope, loaded, stateSink, 4))
        } else {
            handled = true
            loaded.complete(false)
        }
        if (handled) {
            (this.config as Job?)?.cancel(null)
            return
        }

        // Waits for both signals before reporting the restored state.
        (this.sink as CompletableDeferred<Boolean>).await()
        // If either deferred is never completed, this coroutine stays suspended until it is
        // cancelled.
        loaded.await()

        // Rechecks the scope because it may have been cancelled during the awaits. The Job is
        // cancelled either way.
        if (scope.isActive) {
            stateSink.post(AutoCutRestoredState(state.model, state.extra))
        }
        (this.config as Job?)?.cancel(null)
    }

    /**
     * Emits exactly one value per cluster, either a (candidate, pick source) pair or null.
     */
    private suspend fun emitClusterResult(raw: ClusterResult3) {
        val collector = this.delegate as FlowCollector<Any?>
        val strategy = this.state as ClusterStrategy

        // Every cluster that does not yield a candidate is emitted as null.
        val pair: Pair<ThemeCandidate, PickSource2>? = run {
            // Missing paging state defaults to page 1 and bucket T1. These entries override any
            // page or bucket keys already in the metadata.
            val page = strategy.pagingState?.page ?: 1
            val bucket = strategy.pagingState?.bucket?.name ?: "T1"
            val cluster = raw.copy(
                metadata = raw.metadata + mapOf("page" to page, "bucket" to bucket),
            )

            val stages = ArrayList<PipelineStageRecord>()
            // Stats from the L1 trace become the first stage records. Any other type under l1Trace
            // is ignored, and only the log shows it.
            val rawTrace = cluster.metadata["l1Trace"]
            val l1Trace = rawTrace as? ClusterFilterTrace
            AutoPickLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Strategy",
                "[${strategy.name}] L1 trace extraction: raw=${rawTrace?.javaClass?.simpleName}" +
                    ", casted=${l1Trace != null}, statsCount=${l1Trace?.stats?.size ?: 0}",
            )
            if (l1Trace != null) {
                for (stat in l1Trace.stats) {
                    stages.add(
                        PipelineStageRecord(stat.inputCount, stat.outputCount, stat.name, stat.durationMs, stat.assets)
                    )
                }
            }

            // The id is recorded as seen before the cooldown and size checks. A cluster rejected
            // later is therefore still skipped as a duplicate on a later emission.
            if (!(this.flow as MutableSet<String>).add(cluster.id)) {
                AutoPickLog.debug(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    "[${strategy.name}] Skipping duplicate cluster in pipeline: ${cluster.id}",
                )
                return@run null
            }

            val now = System.currentTimeMillis()
            val record = strategy.persistentState.cooldownRecords[cluster.id]
            // A cluster is skipped while it is within its cooldown window. For example,
            // cooldownDays 3 gives 259,200,000 ms, so a cluster consumed two days ago is skipped
            // and one consumed four days ago passes.
            if (record != null && now - record.consumedAt < record.cooldownDays() * 86400000L) {
                AutoPickLog.debug(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    "[${strategy.name}] Skipping cluster in cooldown: ${cluster.id}",
                )
                return@run null
            }

            // A cluster with exactly the minimum asset count passes.
            if (cluster.assets.size < strategy.minAssetCount()) {
                AutoPickLog.debug(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    "[${strategy.name}] Skipping low-quality cluster: ${cluster.id} (" +
                        "${cluster.assets.size} assets < ${strategy.minAssetCount()} required)",
                )
                return@run null
            }

            val scope = this.config as ClusterStrategyScope
            // A null CV-scan result ends the pipeline with no pick-source record, unlike the later
            // rejections.
            val scanned = strategy.runStage(
                "CvScan",
                cluster.assets.size,
                stages,
                CvScanBlock(strategy, cluster, scope, null),
            ) as ClusterResult3? ?: return@run null

            val filterResult = scope.pipeline.filter(scanned.assets, true)
            filterResult.trace?.stats?.forEach { stat ->
                stages.add(
                    PipelineStageRecord(stat.inputCount, stat.outputCount, stat.name, stat.durationMs, stat.assets)
                )
            }

            val pickSources = this.sink as MutableList<PickSource2>
            // If the filter removes every asset, control falls through to a failed pick-source
            // record.
            if (filterResult.assets.isNotEmpty()) {
                val filtered = filterResult.assets
                val scored = scanned.copy(
                    assets = filtered,
                    score = ClusterHelper.computeScore(filtered, 1.0, 2.0),
                )
                val llmSlotPool = strategy.strategyScope?.llmSlotPool
                // No slot pool, or no free slot, sends the cluster to the buffer. On success the
                // slot is kept. Every other LLM outcome releases it.
                if (llmSlotPool != null && llmSlotPool.tryAcquire()) {
                    val candidate = strategy.runStage(
                        "LLMRequest",
                        scored.assets.size,
                        stages,
                        LlmRequestBlock(strategy, scored, null),
                    ) as ThemeCandidate?

                    (this.counter as Ref.IntRef).element++
                    val templateId = candidate?.templateId
                    // Success needs a non-null candidate with no errors and a templateId. The
                    // successful pick source is attached to the candidate and returned, and it is
                    // not added to pickSources.
                    if (candidate != null && candidate.errors.isEmpty() && templateId != null) {
                        val pickSource = PickSource2(cluster.id, strategy.name, templateId, stages, true)
                        return@run Pair(candidate.copy(pickSource = pickSource), pickSource)
                    }

                    llmSlotPool.release()
                    // Only candidates that returned errors increment the error counter. A null
                    // candidate is released and recorded without counting.
                    if (candidate != null && candidate.errors.isNotEmpty()) {
                        (this.trace as Ref.IntRef).element++
                        val errorTracker = strategy.errorTracker
                        if (errorTracker != null) {
                            for (error in candidate.errors) {
                                // Only NETWORK errors update the tracker. If several carry tracked
                                // codes, the last one's code is kept.
                                if (error.type == "NETWORK") {
                                    errorTracker.networkErrorSeen = true
                                    val code = error.code
                                    if (PipelineErrorTracker.TRACKED_CODES.contains(code)) {
                                        errorTracker.trackedCodeSeen = true
                                        errorTracker.trackedCode = error.code
                                    }
                                }
                            }
                        }
                        // Only the first error's message is logged.
                        val message = candidate.errors.firstOrNull()?.message ?: "Unknown error"
                        AutoPickLog.warn(
                            LogChannel.DEFAULT,
                            "AutoPick-Strategy",
                            "[${strategy.name}] Candidate rejected due to errors: $message",
                        )
                    }
                    // Records the failed attempt with the stages gathered so far and no template.
                    pickSources.add(PickSource2(cluster.id, strategy.name, null, stages, false))
                    return@run null
                }

                // The log mentions a full quota even when no slot pool exists at all.
                strategy.bufferCluster(scored)
                AutoPickLog.debug(
                    LogChannel.DEFAULT,
                    "AutoPick-Strategy",
                    "[${strategy.name}] LLM quota full, buffered cluster: ${scored.id}",
                )
                pickSources.add(PickSource2(cluster.id, strategy.name, null, stages, false))
                return@run null
            }

            pickSources.add(PickSource2(cluster.id, strategy.name, null, stages, false))
            null
        }

        // Null is emitted too, so downstream receives one value for every input cluster.
        collector.emit(pair)
    }
}
