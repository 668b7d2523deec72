/*
 * Hosts the AIGC draft-compat screen. On view creation it inflates a fixed layout and reads the
 * task extras from its arguments. It reports each missing or empty extra without stopping, then
 * attaches a component registrar built from a subset of those values. It also binds
 * CreativeToolStayTimeMonitor2 to the host activity's lifecycle as an other-entry visit. When the
 * view is destroyed, it records a save_draft leave and resets the monitor, but only if the
 * monitor's own isFromOtherEntry flag is false at that time.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * AIGC 草稿兼容场景：读取兼容参数后构建 [AigcComponentRegistrar] 启动生成场景，并统计草稿停留时长。
 */
class AIGCGenerationDraftCompatGroupScene : SceneHost3() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflateLayout(inflater, container, savedInstanceState)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val creativeInfo: CreativeInfo? = arguments?.getParcelable("creative_info")
        val taskId: String = arguments?.getString("task_id") ?: ""
        val taskStatus: String = arguments?.getString("task_status") ?: ""
        // Bundle.getLong returns 0 for an absent key, so a missing elapsed time cannot be told
        // apart from a real zero.
        val elapsedTime: Long = arguments?.getLong("elapsed_waiting_time") ?: 0L
        // Bundle.getInt also returns 0 for an absent key, and that equals defaultCode, so an
        // estimate of exactly 0 is reported below as missing.
        val estimatedTime: Int = arguments?.getInt("estimated_waiting_time") ?: defaultCode
        val reqKey: String? = arguments?.getString("req_key")
        val reqJson: String? = arguments?.getString("req_json")
        val aigcModel: AIGCOfflineModel? = arguments?.getParcelable("aigc_offline_model")

        // 参数校验
        if (creativeInfo == null) ErrorReporter19.report(IllegalArgumentException("creativeInfo is empty"))
        // These checks only report; the scene carries on with empty strings or nulls, which then
        // reach the registrar and the monitor.
        if (taskId.isEmpty()) ErrorReporter19.report(IllegalArgumentException("taskId is empty"))
        if (taskStatus.isEmpty()) ErrorReporter19.report(IllegalArgumentException("taskStatus is empty"))
        if (estimatedTime == defaultCode) ErrorReporter19.report(IllegalArgumentException("estimatedWaitingTime is empty"))
        if (reqKey == null) ErrorReporter19.report(IllegalArgumentException("reqKey is empty"))
        if (reqJson == null) ErrorReporter19.report(IllegalArgumentException("reqJson is empty"))
        if (aigcModel == null) ErrorReporter19.report(IllegalArgumentException("aigcOfflineModel is empty"))

        ActivityResolver3.configureSceneData(
            owner = this,
            configurator = null,
            replaceForTaskReset = false,
            actions = { }
        )

        // The registrar gets taskId, elapsedTime and the possibly null model and creativeInfo;
        // taskStatus, estimatedTime, reqKey and reqJson are only checked, never passed on.
        AlsContainerProvider.attachToScene(
            owner = this,
            configurator = null,
            registrar = AigcComponentRegistrar(
                hostFragment = this,
                taskId = taskId,
                elapsedTime = elapsedTime,
                aigcModel = aigcModel,
                creativeInfo = creativeInfo
            )
        )

        Logger6.info(TAG, "init ${COMPAT_SCENE_NAME}")

        // 进入页面后开始统计草稿停留时长
        CreativeToolStayTimeMonitor2.bindLifecycle(
            (requireActivity() as LifecycleActivity).lifecycle,
            isFromOtherEntry = true
        )
        // A missing creationId or shootWay is sent as an empty string rather than skipping the
        // update.
        CreativeToolStayTimeMonitor2.updateAigcDraftInfo(
            creativeInfo?.creationId ?: "",
            aigcModel?.shootWay ?: "",
            true
        )
        // Marks the current page as OTHERS, stamped with the time the scene was entered.
        CreativeToolStayTimeMonitor2.updateCurrentPage(
            CreativeToolPageEvent(CreativeToolPage.OTHERS, System.currentTimeMillis())
        )
    }

    override fun onDestroyView() {
        Logger6.info(TAG, "leave ${COMPAT_SCENE_NAME}")

        // isFromOtherEntry is read from the monitor itself, not from this scene, so the save_draft
        // leave depends on the monitor's state when the view is destroyed.
        CreativeToolStayTimeMonitor2.apply {
            if (!isFromOtherEntry) {
                onNormalLeave("save_draft")
                reset()
            }
        }

        // super runs last, after the monitor has been settled.
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CreativeToolStayTimeMonitor"
        private const val COMPAT_SCENE_NAME = "AIGCGenerationDraftCompatGroupScene"

        /**
         * Marker for a missing estimated waiting time; it has the same value as getInt's default
         * for an absent key.
         */
        const val defaultCode = 0

        /**
         * Inflates R.layout.erj without attaching it to the container; the caller is left to add
         * it.
         */
        private fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
            ViewUtils2.inflate(inflater, R.layout.erj, container, attachToRoot = false) as ViewGroup
    }
}
