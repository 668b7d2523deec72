/*
 * Beauty page that lists AI beauty effect items from the shared view model and lets the user
 * switch AI optimization back on. Construction wires the RecyclerView to a BeautyItemAdapter,
 * finds the container and toggle views, and starts observing. observe() feeds the model's effect
 * list into the adapter; onPause and onRemove cancel that collection, and onShow restarts it.
 * reportOptimizeStart sends a start event and passes an AiBeautyUploadCallback to the camera
 * params listener. That callback later drives container, toggleView and animator.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AiBeautyPage(
    group: ViewGroup,
    val dataChannel: DataChannel,
    val model: LiveSmallItemBeautyViewModel
) : BeautyPage(R.layout.ge_, group) {

    val adapter: BeautyItemAdapter

    val container: ViewGroup?
    val toggleView: ScalableTextView2?
    var animator: ValueAnimator? = null
    /**
     * Collector launched in the view model's scope, which outlives this page, so it is cancelled
     * in onPause and onRemove and set to null so that observe() can start a new one.
     */
    var observeJob: Job? = null

    init {
        Logger26.log("AIBeauty", "init")
        recyclerView.layoutManager = layoutManager
        adapter = BeautyItemAdapter(dataChannel, model)
        recyclerView.adapter = adapter
        container = view.findViewById(R.id.af0)
        toggleView = view.findViewById(R.id.rjv)
        // Tapping this view turns AI optimization on. If the permission dialog is shown, its
        // confirm action does this and its cancel action only reports. If the dialog is not shown,
        // the same steps run at once.
        view.findViewById<ScalableTextView2?>(R.id.d09)?.let {
            it.setClickListener { _ ->
                AiBeautyLogger.record(
                    "live_take_optimize_reopen_permission_popup",
                    "button"
                )
                // 弹框
                AiBeautyLogger.record("close ai optimize tab", "continue_permission")
                val willShow = AiBeautyPermissionAgreementDialog(
                    it.context,
                    {
                        toggleView?.let { t -> setVisible(t) }
                        AiBeautyLogger.record(
                            "live_take_ai_optimize_switch",
                            "takefun_combination_off"
                        )
                        model.applyEffect(AiBeautyOn)
                        null
                    },
                    {
                        reportPermissionPopup("close", "cancel")
                        null
                    }
                ).showIfRequired()
                // showIfRequired tells whether the dialog appears; when it does, the confirm
                // lambda above does the work, so this branch must not repeat it.
                if (!willShow) {
                    // 不展示
                    toggleView?.let { t -> setVisible(t) }
                    AiBeautyLogger.record(
                        "live_take_ai_optimize_switch",
                        "takefun_combination_off"
                    )
                    model.applyEffect(AiBeautyOn)
                }
                null
            }
        }
        observe()
    }

    override fun onPause() {
        Logger26.log("AIBeauty#dialogClose", "unobserve: ${observeJob?.isActive}")
        if (observeJob?.isActive == true) {
            observeJob?.cancel("dialog close")
            observeJob = null
        }
    }

    override fun onResume() {

    }

    override fun onRemove() {
        Logger26.log("AIBeauty#remove", "unobserve: ${observeJob?.isActive}")
        if (observeJob?.isActive == true) {
            observeJob?.cancel("dialog close")
            observeJob = null
        }
    }

    /**
     * Resolved through the service locator on every read rather than cached.
     */
    val paramListener: CameraController?
        get() = ServiceLocator26.get(IBroadcastService::class.java).getLiveParamsListener(dataChannel)

    fun observe() {
        Logger26.log("AIBeauty", "observe ${observeJob?.isActive}")
        // Prevents a second concurrent collector when onShow calls observe() after init has
        // already started one.
        if (observeJob?.isActive == true) {
            return
        }
        observeJob = model.viewModelScope.launch {
            // collectLatest cancels the block for a stale list when a newer one arrives, so the
            // adapter receives only the latest items and resource.
            model.effectListState.collectLatest { (effectItems, resource) ->
                Logger26.log("AIBeauty", "itemList ${effectItems.size}")
                effectItems.forEachIndexed { i, item ->
                    Logger26.log("AIBeauty", "item ${item.toJSON()}")
                }
                adapter.refreshList(effectItems, resource)
            }
        }
    }

    fun reportPermissionPopup(actionType: String, clickPosition: String) {
        val event = LiveLogger.event("livesdk_live_take_optimize_permission_popup")
        event.setDataChannel(dataChannel)
        event.put(UserService.getInstance().user().currentUserId, "anchor_id")
        event.put(actionType, "action_type")
        event.putIf(clickPosition, "click_position") { clickPosition.isNotEmpty() }
        event.put(model.taskId, "task_id")
        event.put(model.currentTaskRound(), "task_round")
        event.send()
    }

    fun reportOptimizeStart() {
        Logger26.log("AIBeauty", "paramListener: ${paramListener}")
        // The round is incremented before the event is built, so currentTaskRound() is read after
        // the increment.
        model.taskRound++
        val event = LiveLogger.event("livesdk_live_take_ai_optimize_start")
        event.setDataChannel(dataChannel)
        event.put(UserService.getInstance().user().currentUserId, "anchor_id")
        event.put(model.colorCorrectionSetting.toString(), "color_correction_setting")
        event.put(model.beautySetting.toString(), "beauty_setting")
        event.put(model.taskId, "task_id")
        event.put(model.currentTaskRound(), "task_round")
        event.send()
        // With a listener present, the next captured bitmap goes to AiBeautyUploadCallback, which
        // starts the upload and the progress animation; with no listener, nothing is uploaded.
        paramListener?.let { l ->
            Logger26.log("AIBeauty", "paramListener not null")
            val callback = AiBeautyUploadCallback(this)
            l.setBitmapCallback(callback)
        }
    }


    override fun onShow() {
        AiBeautyLogger.record("enter ai optimize tab", "")
        // observe() is needed here because onPause may have cancelled the collector;
        // notifyDataSetChanged redraws items that missed updates while it was stopped.
        observe()
        setVisible(recyclerView)
        adapter.notifyDataSetChanged()
    }
}
