/*
 * Turns the scene's key lists and the strategy source into string feature maps. It then sends them
 * as a trigger event or as a StrategyParamsApi upload, depending on LiveEpiExpandLifecycleSetting.
 * Values come from the decision service when LiveEpiFeatureMigrateToFeatureCenterSetting is on,
 * and from source.getFeatures() otherwise. Each report moves the tracker's pending params into
 * roomFeature before the dedupe check and records lastRequest only when it actually sends.
 * Periodic reports come from scheduleUpload's timer calling back into report.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.clientstrategy.StrategyParamsApi
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting
import com.bytedance.android.livesdk.signal.LiveEpiExpandLifecycleSetting
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.concurrent.TimeUnit
import alrelin.api.epiphron.UploadFeatureRequest

/**
 * Builds the {@link UploadFeatureRequest} from the scene's key lists, the
 * strategy source and decision-engine results, then reports or uploads it,
 * skipping unchanged payloads via {@link #uploadTracker}. Owns the upload
 * scheduling timer.
 */
class FeatureReporter(
    isHost: Boolean,
    private val source: DecisionStrategySource,
    var uploadIntervalMs: Long,
    private val uploadTracker: FeatureUploadTracker,
    private val scene: StrategyScene,
) {

    /**
     * Event name passed to TriggerEventReporter; hosts and viewers report under different names.
     */
    private val triggerName = (if (isHost) "epi_host_trigger" else "epi_trigger")
    private var uploadDisposable: Disposable? = null
    private val decisionService: ILiveDecisionService = ServiceLocator.get(ILiveDecisionService::class.java)
    private var firstRun = true
    /**
     * Holds the upload subscription from the non-expanded path, or null when that report sent
     * nothing.
     */
    private var pendingUpload: Disposable? = null
    fun buildUploadFeatureRequest(): UploadFeatureRequest {
        val request = UploadFeatureRequest()
        // In decision-service mode, the key lists are filled from the EPI group with a
        // DEFAULT-group fallback, and the triples loop may then overwrite the same keys.
        if (LiveEpiFeatureMigrateToFeatureCenterSetting.getValue()) {
            putEpiValues(scene.userActionLazy.value, request.userAction)
            putEpiValues(scene.baseInfoLazy.value, request.baseInfo)
            putEpiValues(scene.performanceLazy.value, request.performance)
            putEpiValues(scene.userProfileLazy.value, request.userProfile)
            putEpiValues(scene.roomFeatureLazy.value, request.roomFeature)
            for (triple in source.getTriples()) {
                val setting = triple.third
                // Only settings that implement UploadFeatureSource contribute; other triples are
                // ignored.
                if (setting !is UploadFeatureSource) {
                    continue
                }
                val fixedValue = if (setting is ValueSupplier) {
                    setting.get()
                } else {
                    // Unlike putEpiValues, this lookup asks only the EPI group, with no DEFAULT
                    // fallback.
                    val value = decisionService.createDecisionResult(
                        FeatureScope.DEFAULT,
                        DecisionGroup.EPI.groupName,
                        triple.third.setting.key
                    )
                    value?.value
                }
                if (fixedValue == null) {
                    continue
                }
                // getFeatureMap picks which of the request's maps receives the value; a null map
                // drops it.
                setting.getFeatureMap(request)?.put(setting.setting.key, fixedValue.toString())
            }
        } else {
            // Read once and shared by the key lists and the triples loop below.
            val featureMap = source.getFeatures()
            putValues(scene.userActionLazy.value, featureMap, request.userAction)
            putValues(scene.baseInfoLazy.value, featureMap, request.baseInfo)
            putValues(scene.performanceLazy.value, featureMap, request.performance)
            putValues(scene.userProfileLazy.value, featureMap, request.userProfile)
            putValues(scene.roomFeatureLazy.value, featureMap, request.roomFeature)

            for (triple in source.getTriples()) {
                val setting = triple.third
                if (setting !is UploadFeatureSource) {
                    continue
                }
                val fixedValue = if (setting is ValueSupplier) {
                    setting.get()
                } else {
                    featureMap[triple.third.setting.key]
                }
                if (fixedValue == null) {
                    continue
                }
                setting.getFeatureMap(request)?.put(setting.setting.key, fixedValue.toString())
            }

        }

        return request
    }

    fun putValues(
        keys: List<String>,
        features: Map<String, Any>,
        target: MutableMap<String, String>
    ) {
        for (key in keys) {
            val featureSource = source.getSource(key)
            val value = when {
                featureSource != null -> {
                    // A key registered with a non-upload source is dropped entirely, even if
                    // features holds a value for it; unregistered keys fall back to features.
                    if (featureSource !is UploadFeatureSource) {
                        continue
                    }
                    if (featureSource is ValueSupplier) {
                        featureSource.get()
                    } else {
                        features[key]
                    }
                }
                else -> features[key]
            }
            // Null values are left out rather than stored as text.
            if (value != null) {
                target[key] = value.toString()
            }
        }
    }

    fun putEpiValues(keys: List<String>, target: MutableMap<String, String>) {
        for (key in keys) {
            // The EPI-group result wins; a null result or null value falls through to the DEFAULT
            // group, and a key found in neither is skipped.
            val decisionValue = decisionService.createDecisionResult(
                FeatureScope.DEFAULT,
                DecisionGroup.EPI.groupName,
                key
            )?.value ?: decisionService.createDecisionResult(
                FeatureScope.DEFAULT,
                DecisionGroup.DEFAULT.groupName,
                key
            )?.value ?: continue
            target[key] = decisionValue.toString()
        }
    }

    fun report(force: Boolean) {
        // The enter/exit pairs must nest: every branch below exits the inner tracedUpload before
        // the outer traced exit at the end.
        val traced = MethodIDManager.enterMethod(137683)
        if (LiveEpiExpandLifecycleSetting.getValue()) {
            val request = buildUploadFeatureRequest()
            // Pending params go into strategy_state and are cleared before the dedupe check, so
            // they are used up even if this report is then skipped as unchanged or
            // background-paused.
            if (uploadTracker.pendingParams.isNotEmpty()) {
                request.roomFeature["strategy_state"] = FeatureUploadTracker.serializeParams(uploadTracker.pendingParams)
                uploadTracker.pendingParams.clear()
            }
            // Sends when dedupe is off or the request differs from lastRequest; bizParams is not
            // part of that comparison.
            if (!uploadTracker.dedupeEnabled || FeatureUploadTracker.requestChanged(request, uploadTracker.lastRequest)) {
                val broadcastService = ServiceLocator.get(IBroadcastService::class.java)
                // A missing broadcast service counts as not paused. lastRequest changes only when
                // sending, so a request held back here is compared again on the next report.
                if (broadcastService == null || !broadcastService.isBackgroundPauseRequest()) {
                    uploadTracker.lastRequest = request
                    // Maps are merged in this order, so on a duplicate key a later map overwrites
                    // an earlier one, with bizParams applied last.
                    val params: HashMap<String, String> = LinkedHashMap()
                    params.putAll(request.userAction)
                    params.putAll(request.baseInfo)
                    params.putAll(request.performance)
                    params.putAll(request.userProfile)
                    params.putAll(request.roomFeature)
                    params.putAll(request.bizParams)
                    TriggerEventReporter.report(triggerName, params)
                }
            }
            // When firstRun and force are both set, the next report is scheduled after
            // uploadIntervalMs. The timer calls report with force true, so this repeats while
            // firstRun stays true.
            if (firstRun && force) {
                scheduleUpload(uploadIntervalMs, true)
            }
        } else {
            val request = buildUploadFeatureRequest()
            val tracedUpload = MethodIDManager.enterMethod(202182)
            if (uploadTracker.pendingParams.isNotEmpty()) {
                request.roomFeature["strategy_state"] = FeatureUploadTracker.serializeParams(uploadTracker.pendingParams)
                uploadTracker.pendingParams.clear()
            }
            val disposable: Disposable?
            if (uploadTracker.dedupeEnabled && !FeatureUploadTracker.requestChanged(request, uploadTracker.lastRequest)) {
                if (tracedUpload) {
                    MethodIDManager.exitMethod()
                }
                disposable = null
            } else {
                val broadcastService = ServiceLocator.get(IBroadcastService::class.java)
                if (broadcastService == null || !broadcastService.isBackgroundPauseRequest()) {
                    uploadTracker.lastRequest = request
                    // The network call runs on the IO scheduler and is observed on main; success
                    // is ignored and failures go to StrategyParamsErrorConsumer.
                    disposable = ApiClient.get().create(StrategyParamsApi::class.java).upload(request)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(Consumer { }, StrategyParamsErrorConsumer)
                    if (tracedUpload) {
                        MethodIDManager.exitMethod()
                    }
                } else {
                    if (tracedUpload) {
                        MethodIDManager.exitMethod()
                    }
                    disposable = null
                }
            }
            // Overwritten on every report, including with null.
            pendingUpload = disposable
            if (firstRun && force) {
                scheduleUpload(uploadIntervalMs, true)
            }
        }
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    /** Arms a timer that invokes {@link #report}. */
    fun scheduleUpload(delayMs: Long, force: Boolean) {
        // Disposes any still-active timer first, so each call leaves a single scheduled report
        // pending; the timer fires on main and its errors go to UploadErrorHandler.
        uploadDisposable?.takeIf { !it.isDisposed }?.disposeSafely()
        uploadDisposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.get())
            .subscribe(Consumer { report(force) }, UploadErrorHandler)
    }


}
