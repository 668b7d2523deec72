/*
 * Applies performance tweaks on record-page lifecycle events, with each tweak gated by a settings
 * holder. onPhotoFirstFrame opens the FIRST_FRAME scene and may install a runnable block through
 * RunnableBlockState and TaskScheduler. It can also schedule frame, dex and perf-lock work and
 * raise the thread priority. onEnterAnimationComplete closes that scene and releases the block.
 * onResume turns on PendingTaskQueue deferral, which drainPendingRunnables and
 * postPendingRunnables turn off before running or posting the queued tasks. StateCache is reset at
 * several points when StateCacheResetSetting is on.
 */
package app.ui

import Y.ARunnableS114S0100000_29
import Y.ARunnableS79S0000000_4
import android.os.Process
import android.os.SystemClock
import com.bytedance.common.jato.JatoXL
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.lego.wrapper.ITaskExecutorApi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.tiktok.tools.performance.api.settings.IsOpenAndCostTimeConfig
import com.ss.android.ugc.tiktok.tools.performance.api.settings.IsOpenAndPriorityConfig
import com.ss.android.ugc.tiktok.tools.performance.api.settings.StudioRunnableBlockConfig
import com.ss.android.ugc.tiktok.tools.performance.api.settings.VESoMigrateNewBootFinishTaskConfig
import scene.PointerDelta
import settings.performance.CostTimeConfigHolderFirst
import settings.performance.CostTimeConfigHolderFourth
import settings.performance.CostTimeConfigHolderSecond
import settings.performance.CostTimeConfigHolderThird
import settings.performance.PriorityConfigHolder
import settings.performance.RunnableBlockConfigHolder
import java.util.Collections

/**
 * Holds no state of its own, so calls from different lifecycle events interact only through shared
 * holders such as RunnableBlockState, PendingTaskQueue and StateCache.
 */
object CameraInitTask : RecordPageLifecycleCallback {

    private const val TAG = "RecordServiceImpl"

    /**
     * When OptimizeRemoveTimeSetting is on, the attach-info flag raised in onPhotoFirstFrame is
     * cleared here; when it is off, onEnterAnimationComplete clears it instead.
     */
    override fun onOptimizeRemoveTime() {
        val optimizeRemoveTime = OptimizeRemoveTimeSetting.ENABLED.value
        if (optimizeRemoveTime) {
            ToolsLog.i(TAG, "OptimizeRemoveTimeInPhotoFirstFrame enable")
            if (TrimCollectViewAttributeSetting.ENABLED.value) {
                ToolsLog.i(TAG, "TrimCollectViewAttributeFuncInPhotoFirstFrame disable")
                AttachInfoRecomputeHelper.flag(false)
            }
        }
    }

    /**
     * Opens the FIRST_FRAME scene that onEnterAnimationComplete later closes with false.
     */
    override fun onPhotoFirstFrame() {
        val scene = RecordBlockScenes.FIRST_FRAME
        PointerDelta.onSceneStart(scene)
        val blockConfig =
            RunnableBlockConfigHolder.config.value as StudioRunnableBlockConfig?
        var blockList = blockConfig?.blockList
        // Blocking starts only if the config exists, enable is exactly Boolean.TRUE (null counts
        // as off) and the list has entries.
        if (blockConfig != null && java.lang.Boolean.TRUE == blockConfig.enable && blockList != null && blockList!!.isNotEmpty()) {
            val runnableBlockConfig = RunnableBlockConfig()
            runnableBlockConfig.blockType = BlockType.SINGLE
            blockList = blockConfig.blockList
            if (blockList != null) {
                for (blockItem in blockList) {
                    // Null and empty entries are dropped, so a list of "a", "" and null yields the
                    // single target "a".
                    if (blockItem != null && blockItem.length != 0) {
                        runnableBlockConfig.blockTargets.add(blockItem)
                    }
                }
            }
            val blockTimeInMills = blockConfig.blockTimeInMills
            // A positive time gives TIME mode with that duration; null, 0 or a negative value
            // falls back to PARK mode.
            if (blockTimeInMills != null && blockTimeInMills > 0) {
                runnableBlockConfig.blockMode = PlayMode.TIME
                runnableBlockConfig.blockTime = blockTimeInMills
            } else {
                runnableBlockConfig.blockMode = PlayMode.PARK
            }
            ToolsLog.d(
                LogChannel.DEFAULT,
                "RunnableBlocker",
                "start block runnable, scene: $scene, blockConfig: ${blockConfig}"
            )
            // The flag and configs are stored before scheduling so onEnterAnimationComplete can
            // find and release this block.
            RunnableBlockState.isBlocking = true
            val blockConfigs: BlockConfigs = BlockConfigs()
            blockConfigs.distinctStr = scene.key
            blockConfigs.configs = Collections.singletonList<RunnableBlockConfig>(
                runnableBlockConfig
            )
            RunnableBlockState.blockConfigs = blockConfigs
            TaskScheduler.schedule(blockConfigs)
        } else {
            ToolsLog.d(LogChannel.DEFAULT, "RunnableBlocker", "not enable or blockList is empty")
        }

        val config =
            CostTimeConfigHolderFourth.config.value as IsOpenAndCostTimeConfig
        // Each cost-time tweak clamps a negative costTime to 0, and 0 then means log only with
        // nothing scheduled; for example, -5 becomes 0 and skips the call.
        if (config.isOpen) {
            var drawFrameTime = config.costTime
            if (drawFrameTime < 0) {
                drawFrameTime = 0
            }
            ToolsLog.i(
                "RecordServiceImpl",
                "DoFrameMessageInAdvanceInPhotoFirstFrame time = $drawFrameTime"
            )
            if (drawFrameTime > 0) {
                OptimizerHelper.scheduleFrameBoost(drawFrameTime);
            }
        }

        val jitConfig =
            CostTimeConfigHolderSecond.config.value as IsOpenAndCostTimeConfig
        // Same clamping as the frame tweak above: a non-positive costTime skips the dex reclaim.
        if (jitConfig.isOpen) {
            var inhibitJITTime = jitConfig.costTime
            if (inhibitJITTime < 0) {
                inhibitJITTime = 0
            }
            ToolsLog.i(
                "RecordServiceImpl",
                "InhibitJITInPhotoFirstFrame time = $inhibitJITTime"
            )
            if (inhibitJITTime > 0) {
                OptimizerHelper.scheduleDelayedDexReclaim(inhibitJITTime);
            }
        }

        val cpuConfig =
            CostTimeConfigHolderFirst.config.value as IsOpenAndCostTimeConfig
        // Same clamping: a non-positive costTime skips the dex preload.
        if (cpuConfig.isOpen) {
            var cpuOverclockingTime = cpuConfig.costTime
            if (cpuOverclockingTime < 0) {
                cpuOverclockingTime = 0
            }
            ToolsLog.i(
                "RecordServiceImpl",
                "CpuOverclockingInPhotoFirstFrame time = $cpuOverclockingTime"
            )
            if (cpuOverclockingTime > 0) {
                OptimizerHelper.scheduleDexPreload(cpuOverclockingTime);
            }
        }

        val priorityConfig =
            PriorityConfigHolder.config.value as IsOpenAndPriorityConfig
        if (priorityConfig.isOpen) {
            var priority = priorityConfig.priority
            // Values below -20 are raised to -20, with no upper bound; for example, -30 becomes
            // -20. A result of 0 leaves the priority untouched.
            if (priority < -20) {
                priority = -20
            }
            ToolsLog.i(
                "RecordServiceImpl",
                "AdjustThreadPriorityInPhotoFirstFrame priority = $priority"
            )
            if (priority != 0) {
                val habit = OptimizerHelper.blackDenseRegionValue;
                // Changes the priority of the calling thread (Process.myTid()), then posts
                // ThreadPriorityRunnable to the main thread.
                JatoXL.setPriority(Process.myTid(), priority);
                MainThreadPoster.post(ThreadPriorityRunnable)
            }
        }

        // Raises the attach-info flag; it is cleared later either in onOptimizeRemoveTime or in
        // onEnterAnimationComplete, depending on OptimizeRemoveTimeSetting.
        if (TrimCollectViewAttributeSetting.ENABLED.value) {
            ToolsLog.i(TAG, "TrimCollectViewAttributeFuncInPhotoFirstFrame enable")
            AttachInfoRecomputeHelper.flag(true)
        }

        val time =
            CostTimeConfigHolderThird.config.value as IsOpenAndCostTimeConfig
        var time2 = 0
        // Unlike the three tweaks above, the perf lock is acquired whenever the config is open,
        // even when the clamped time is 0.
        if (time.isOpen) {
            time2 = time.costTime
            if (time2 < 0) {
                time2 = 0
            }
            ToolsLog.i("RecordServiceImpl", "InhibitLogInPhotoFirstFrame time = $time2")
            OptimizerHelper.acquirePerfLock(time2, true)
        }
    }

    override fun onEnterAnimationComplete() {

        PointerDelta.onSceneEnd(RecordBlockScenes.FIRST_FRAME, false)
        // A block is released only if onPhotoFirstFrame started one. compareAndSet flips released
        // from false to true once; later calls leave it true. The stored configs are then handed
        // to DelayedRunner.
        if (RunnableBlockState.isBlocking) {
            val blockConfigs = RunnableBlockState.blockConfigs
            if (blockConfigs != null) {
                PlayScheduler.released.compareAndSet(false, true)
                DelayedRunner.post(ARunnableS114S0100000_29(blockConfigs, 159))
            }
        }

        // Clears the flag only when OptimizeRemoveTimeSetting is off, because when it is on,
        // onOptimizeRemoveTime has already cleared it.
        if (!OptimizeRemoveTimeSetting.ENABLED.value) {
            ToolsLog.i(TAG, "OptimizeRemoveTimeInPhotoFirstFrame disable")
            if (TrimCollectViewAttributeSetting.ENABLED.value) {
                ToolsLog.i(TAG, "TrimCollectViewAttributeFuncInPhotoFirstFrame disable")
                AttachInfoRecomputeHelper.flag(false)
            }
        }
        // Clears the cached entry and marks entering false, pairing with onPreCreate, which sets
        // entering true.
        if (StateCacheResetSetting.ENABLED.value) {
            StateCache.cachedIndex = -1;
            StateCache.cachedKey = null;
            StateCache.cachedValue = null;
            StateCache.entering = false;
        }
    }

    /**
     * Ends the deferral begun in onResume and runs the queued tasks inline on the calling thread.
     * tasks must be an ArrayList, or the casts throw ClassCastException.
     */
    override fun drainPendingRunnables() {
        PendingTaskQueue.deferring = false
        FrameDeferFlag.enabled = false

        if (PendingTaskCounter.count() > 0) {
            AppExecutors.background.execute(ARunnableS79S0000000_4(98))
        }
        // A negative state skips draining. Tasks run in list order, and the list is cleared only
        // after every task has run.
        if (PendingTaskQueue.state >= 0 && !(PendingTaskQueue.tasks as ArrayList<*>).isEmpty()) {
            for (r in (PendingTaskQueue.tasks as ArrayList<ActivityLifecycleRunnable>)) {
                r.run()
            }
            (PendingTaskQueue.tasks as ArrayList<*>).clear()
        }
    }

    /**
     * Does the same flag clearing and counter check as drainPendingRunnables, but hands the queue
     * to PendingTaskQueue.handler via DrainPendingTasksRunnable instead of running it here.
     */
    override fun postPendingRunnables() {
        PendingTaskQueue.deferring = false
        FrameDeferFlag.enabled = false

        if (PendingTaskCounter.count() > 0) {
            AppExecutors.background.execute(ARunnableS79S0000000_4(98))
        }
        if (PendingTaskQueue.state >= 0 && !(PendingTaskQueue.tasks as ArrayList<*>).isEmpty()) {
            CommonUtils.postToHandler(PendingTaskQueue.handler, DrainPendingTasksRunnable)
        }
    }

    /**
     * Resets the cache and marks entering true. When the config is open, it runs the named task
     * through the task executor; a missing SPI skips this through the safe call.
     */
    override fun onPreCreate() {
        if (StateCacheResetSetting.ENABLED.value) {
            StateCache.cachedIndex = -1;
            StateCache.cachedKey = null;
            StateCache.cachedValue = null;
            StateCache.entering = true;
        }

        if ((VESoMigrateNewBootFinishTaskConfigHolder.config.value as VESoMigrateNewBootFinishTaskConfig).isOpen) {
            (pluggableSpi(
                ITaskExecutorApi::class.java
            ) as ITaskExecutorApi?)?.executeTask("AVCameraInitTaskNew")
        }
    }

    /**
     * A closed config returns false, and thresholdCount 0 returns true without prediction.
     * Otherwise it needs a producer, a predicted count at least the threshold and a non-empty
     * start list. A null count becomes 0, so with threshold 3 the result is false.
     */
    override fun shouldPreloadVESo(): Boolean {

        val config = VESoMigrateNewBootFinishTaskConfigHolder.config.value as VESoMigrateNewBootFinishTaskConfig
        if (!config.isOpen) {
            ToolsLog.i("PreloadVESo", "not preload, ab not open")
            return false
        } else {

            val thresholdCount = config.thresholdCount
            if (thresholdCount == 0) {
                ToolsLog.i("PreloadVESo", "need preload, not use predict")
                return true
            } else {
                val producer = FeatureServiceProvider.getFeatureServiceManager()
                    .getProducer("ttm_publish", 2)
                if (producer == null) {
                    ToolsLog.i("PreloadVESo", "not preload, producer is null")
                    return false
                } else {
                    val creationCount = producer.getNumericFeature(
                        "creation_predict_user_shoot",
                        null,
                        "ttm_publish_creation_predict_user_shoot",
                        null
                    )
                    val creationCountInt = creationCount?.toInt() ?: 0
                    val creationStart = producer.getListFeature(
                        "creation_start_shoot",
                        null,
                        "ttm_publish_creation_start_shoot",
                        null
                    )
                    ToolsLog.i(
                        "PreloadVESo",
                        "creation_predict_user_shoot = $creationCountInt, creation_start_shoot = $creationStart"
                    )
                    // Both conditions must hold: for example, count 5 with threshold 3 still
                    // returns false if creationStart is null or empty.
                    if (creationCountInt >= thresholdCount && !creationStart.isNullOrEmpty()) {
                        ToolsLog.i(
                            "PreloadVESo",
                            "need preload, current=$creationCountInt, expect=$thresholdCount"
                        )
                        return true
                    } else {
                        ToolsLog.i(
                            "PreloadVESo",
                            "not preload, current=$creationCountInt, expect=$thresholdCount"
                        )
                        return false
                    }
                }
            }
        }

    }

    /**
     * Does the same reset as onPreCreate but leaves entering unchanged.
     */
    override fun resetStateCache() {
        if (StateCacheResetSetting.ENABLED.value) {
            StateCache.cachedIndex = -1;
            StateCache.cachedKey = null;
            StateCache.cachedValue = null;
        }
    }

    /**
     * Intentionally does nothing on this event.
     */
    override fun onDestroyView() {}

    /**
     * Starts deferral of pending tasks; drainPendingRunnables or postPendingRunnables ends it.
     */
    override fun onResume() {
        PendingTaskQueue.deferring = true
    }

    /**
     * Returns null when shouldPreloadVESo says no. Otherwise it records the uptime under a launch
     * label and returns initTask(2), or null if IExternalService is unavailable.
     */
    override fun registerInitTask(): IdleTask? {
        if (!shouldPreloadVESo()) {
            return null
        }
        ToolsLog.i("PreloadVESo", "register AVCameraInitTaskNew")
        LaunchTimeRecorder.record(SystemClock.uptimeMillis(), "camera_init_task_new_register");
        val iExternalService = pluggableSpi(
            IExternalService::class.java
        ) as IExternalService?
        return iExternalService?.initService()?.initTask(2)
    }
}
