/*
 * Routes an asynchronous result to one of four handlers, chosen by caseIndex, which is fixed at
 * construction. target holds the object the handler acts on: a random-match view model, a
 * preview-setting view model or a layout setting repository. mode carries an int whose role
 * depends on the case: a flag compared to 1, a request source, a layout mode, or a guest spot
 * count. Each handler opens and closes a TraceLogger section of its own name around its work. Each
 * handler casts result to the type its case expects, so pairing the wrong caseIndex with a payload
 * throws ClassCastException.
 */
package Y

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel
import com.bytedance.android.live.liveinteract.multilive.model.GetMultiGuestRecommendRoomsResponse
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestRecommendRoomInfo
import com.bytedance.android.live.network.response.BaseResponse
import kotlin.jvm.internal.AwS14S0002000_26
import app.ui.Clock
import shared.Consumer2
import app.ui.ExtraBaseResponse
import app.ui.FlowUtilsKt2
import app.ui.GuestSeatEventReporter
import app.ui.LayoutModuleShowMetricsModel
import app.ui.LayoutSessionStore
import app.ui.LayoutSettingRepository
import app.ui.Logger26
import app.ui.MainThreadHandler
import app.ui.PanelLayoutUtils
import app.ui.RandomMatchReporter
import app.ui.RandomMatchState
import app.ui.ResponseChecker
import shared.StringBuilderUtils
import app.ui.TraceLogger

/**
 * target and mode are var, but the handlers below only read them; a caseIndex outside 0..3 makes
 * accept do nothing.
 */
class LiveLayoutConsumer(
    var target: Any?,
    var mode: Int,
    val caseIndex: Int
) : Consumer2 {
    /**
     * Takes mode first and the view model second, then reorders them into the primary
     * constructor's (target, mode, caseIndex).
     */
    constructor(mode: Int, model: RandomMatchGuestViewModel, caseIndex: Int)
            : this(model, mode, caseIndex)

    override fun accept(result: Any?) {
        when (caseIndex) {
            0 -> handleCase0(result)
            1 -> handleCase1(result)
            2 -> handleCase2(result)
            3 -> handleCase3(result)

        }
    }

    private fun handleCase0(result: Any?) {
        TraceLogger.beginSection("RandomMatchGuestViewModel@4.cancel\$2")
        val response = result as ExtraBaseResponse<*>
        Logger26.info("RandomMatchGuestViewModel", "cancel success")

        // The count-down is failed and the match-over event reported only when the server accepted
        // the cancel and mode is 1; in every other case the handler only logs and closes the
        // trace.
        if (ResponseChecker.isSuccess(response) && mode == 1) {
            val model = target as RandomMatchGuestViewModel
            model.setCountDownFail("cancelSuccessFromCancelClick")
            RandomMatchReporter.reportRandomMatchOver("cancel_click")
        }

        TraceLogger.endSection("RandomMatchGuestViewModel@4.cancel\$2")
    }

    private fun handleCase1(result: Any?) {
        TraceLogger.beginSection("RandomMatchGuestViewModel@4.start\$1")
        val response = result as ExtraBaseResponse<*>
        Logger26.info("RandomMatchGuestViewModel", "start success")
        // The pending start timeout is removed before the response is inspected, so it cannot fire
        // after either branch below has already set the count-down state.
        MainThreadHandler.getHandler()
            .removeCallbacks((target as RandomMatchGuestViewModel).timeoutRunnable)

        // A failed response ends the count-down with reason startFail and skips all the view model
        // writes below.
        if (!ResponseChecker.isSuccess(response)) {
            (target as RandomMatchGuestViewModel).setCountDownFail("startFail")
        }
        else {
            val responseData = response.data
                    as GetMultiGuestRecommendRoomsResponse.ResponseData
            val autoPermitRoom: MultiGuestRecommendRoomInfo? =
                responseData.autoPermitRoom
            val model = target as RandomMatchGuestViewModel
            // requestSource and serverTime are stored on the view model before any setCountDown
            // call below runs.
            model.requestSource = mode
            model.serverTime = response.timestamp
            if (autoPermitRoom != null) {
                // The match state is read before setCountDownSuccess is called; joinRandomMatch
                // then runs only if the state read here was not already MATCHING.
                val matchStateValue = model.matchStateLiveData.value
                val matchState = matchStateValue?.state
                (target as RandomMatchGuestViewModel)
                    .setCountDownSuccess("startSuccess", autoPermitRoom.hostInfo, autoPermitRoom.roomId, true)
                if (matchState != RandomMatchState.MATCHING) {
                    (target as RandomMatchGuestViewModel).joinRandomMatch()
                }
            } else {
                // With no auto-permit room the count-down runs from one Clock.now() reading to a
                // second reading plus countDownDuration, e.g. 1000 to 31000 for a duration of
                // 30000.
                model.setCountDownMatching(
                    Clock.now(),
                    Clock.now() + (target as RandomMatchGuestViewModel).countDownDuration,
                    "startSuccess"
                )
            }
        }

        TraceLogger.endSection("RandomMatchGuestViewModel@4.start\$1")
    }

    private fun handleCase2(result: Any?) {
        TraceLogger.beginSection("MultiGuestPreviewLiveSettingViewModel@4186.updatePanelLayoutType\$3")
        val th = result as Throwable
        Logger26.error(
            "MultiGuestPreviewLiveSettingViewModel",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("updatePanelLayoutType error: ").append(th.message)
            )
        )
        // Each field goes through toString on a nullable receiver, so a missing session yields the
        // text null instead of throwing.
        val value = LayoutSessionStore.currentSession()?.layoutId.toString()
        val value1 = LayoutSessionStore.currentSession()?.layoutKey.toString()
        val value2 = LayoutSessionStore.currentSession()?.getLayoutStyle().toString()
        // The type of every layout item built here is collected as text for the layout-module
        // report.
        val allLayoutItemList = PanelLayoutUtils.buildLayoutItems(null, false, null, null)
        val list = ArrayList<Any>()
        for (item in allLayoutItemList) {
            val value3 = item.layoutType.toString()
            if (value3 != null) {
                list.add(value3)
            }
        }
        val pageId = (target as MultiGuestPreviewLiveSettingViewModel).pageId
        GuestSeatEventReporter.reportLayoutModuleShow(
            LayoutModuleShowMetricsModel(
                "click",
                value,
                value1,
                value2,
                "false",
                list,
                "origin_panel",
                pageId,
                112
            )
        )
        val model = target as MultiGuestPreviewLiveSettingViewModel
        val mode = this.mode
        val guestIndex = model.findGuestIndex(mode)
        val panelLayoutSetting = model.layoutSettingRepository.findPanelLayoutSetting(mode)
        // Observes the state with the guest index and the panel's maxPosition minus one, e.g.
        // maxPosition 9 passes 8.
        FlowUtilsKt2.observe(model.state, AwS14S0002000_26(guestIndex, panelLayoutSetting.maxPosition -1, 5))

        TraceLogger.endSection("MultiGuestPreviewLiveSettingViewModel@4186.updatePanelLayoutType\$3")
    }

    private fun handleCase3(result: Any?) {
        TraceLogger.beginSection("LayoutSettingRepository@176a.updateMultiGuestApplyAutoApprove\$1")
        val response = result as BaseResponse<*>

        // A statusCode of 0 is the only success. availableSpotForGuest takes mode before
        // refreshPanels runs, so the refresh already sees the new value.
        if (response.statusCode == 0) {
            Logger26.info("LayoutSettingRepository", "updateMultiGuestApplyAutoApprove success")
            val layoutSettingRepository = this.target as LayoutSettingRepository
            layoutSettingRepository.availableSpotForGuest = this.mode
            layoutSettingRepository.refreshPanels()
        }

        TraceLogger.endSection("LayoutSettingRepository@176a.updateMultiGuestApplyAutoApprove\$1")
    }
}
