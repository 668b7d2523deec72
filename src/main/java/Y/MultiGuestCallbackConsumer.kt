/*
 * Handles callback payloads for seven flows, chosen by a caseIndex fixed at construction. These
 * are two invitee-panel responses for MultiLiveInviteeShareHelper, a one-shot destroy task for
 * X2CBaseInflate, and the success and error results of two setting updates on
 * MultiGuestPreviewLiveSettingViewModel. The untyped target is cast to the class each branch
 * needs, so caseIndex and target must match or the cast throws. The type field means different
 * things per branch: a trigger type, a hash code to compare against, or a value placed into a
 * state update tagged 3 to 6.
 */
package Y

import android.os.Looper
import app.ui.ConnectionReporter
import app.ui.Consumer2
import app.ui.ExtraBaseResponse
import app.ui.Logger26
import app.ui.ResponseChecker
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.updateState
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel
import com.bytedance.android.live.liveinteract.multilive.guset.util.MultiLiveInviteeShareHelper
import com.bytedance.android.live.liveinteract.multilive.model.GetSharedInviteePanelResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEnhanceInviteSenseSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.legoImp.inflate.X2CBaseInflate
import kotlin.jvm.internal.AwS33S0001000_23

class MultiGuestCallbackConsumer : Consumer2<Any> {

    val caseIndex: Int

    var type: Int

    var target: Any?

    // 按 caseIndex 分派到对应的回调
    override fun accept(obj: Any?) {
        // Indexes 3 and 4, and likewise 5 and 6, pair success and error callbacks for the two
        // view-model updates. Any other value does nothing.
        when (this.caseIndex) {
            0 -> onCheckInviteeState(obj)
            1 -> onCheckSharedPanelType(obj)
            2 -> onAddDestroyTask(obj)
            3 -> onUpdateAutoApprovalSuccess(obj)
            4 -> onUpdateAutoApprovalError(obj)
            5 -> onUpdateGuestMicSlotSuccess(obj)
            6 -> onUpdateGuestMicSlotError(obj)
            else -> {}
        }
    }

    /**
     * doCheckInviteeState 请求的回调。
     */
    private fun onCheckInviteeState(obj: Any?) {
        TraceLogger.begin("MultiLiveInviteeShareHelper@b626.doCheckInviteeState\$1")
        val baseResponse = obj as BaseResponse<*>?
        Logger26.info(
            "MultiLiveInviteeShareHelper",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("get shared panel ")
                    .append((baseResponse?.data as GetSharedInviteePanelResponse.ResponseData?)?.inviteePanelType)
            )
        )
        ConnectionReporter.report()
        // The response is force-unwrapped after the log line, so a null payload throws only after
        // logging. The data inside may still be null and is passed on unchanged.
        val data = baseResponse!!.data as GetSharedInviteePanelResponse.ResponseData?
        val triggerType = type
        (target as MultiLiveInviteeShareHelper).handleInviteeState(data, triggerType)
        TraceLogger.end("MultiLiveInviteeShareHelper@b626.doCheckInviteeState\$1")
    }

    /**
     * checkSharedInviteePanelType 请求的回调。
     */
    private fun onCheckSharedPanelType(obj: Any?) {
        TraceLogger.begin("MultiLiveInviteeShareHelper@b626.checkSharedInviteePanelType\$1")
        val baseResponse = obj as BaseResponse<*>?
        Logger26.info(
            "MultiLiveInviteeShareHelper",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("checkSharedInviteePanelType get shared panel ")
                    .append((baseResponse?.data as GetSharedInviteePanelResponse.ResponseData?)?.inviteePanelType)
                    .append(", type = ")
                    .append(type)
            )
        )
        val data = baseResponse!!.data as GetSharedInviteePanelResponse.ResponseData?
        var triggerType = 0
        val helper = target as MultiLiveInviteeShareHelper
        // Unlike doCheckInviteeState, type is forwarded only when the enhance-invite setting is
        // on. Otherwise trigger type 0 is used.
        if (MultiGuestEnhanceInviteSenseSetting.isEnabled()) {
            triggerType = type
        }
        // After handling, sharedPanelType is read from data cast as non-null. So a response
        // without data throws after handleSharedPanelType has already run.
        helper.handleSharedPanelType(data, triggerType)
        (target as MultiLiveInviteeShareHelper).sharedPanelType =
            (baseResponse.data as GetSharedInviteePanelResponse.ResponseData).inviteePanelType
        TraceLogger.end("MultiLiveInviteeShareHelper@b626.checkSharedInviteePanelType\$1")
    }

    /**
     * addDestroyTask 的回调：hashCode 匹配时只投递一次销毁任务到主线程。
     */
    private fun onAddDestroyTask(obj: Any?) {
        TraceLogger.begin("X2CBaseInflate@93f.addDestroyTask\$1")
        val inflate = target as X2CBaseInflate
        // The destroy task is posted at most once: the flag must be clear and the non-null
        // payload's hashCode must equal type. Setting the flag before posting makes later matching
        // calls skip it.
        if (!inflate.destroyTaskPosted && obj!!.hashCode() == type) {
            val inflate2 = target as X2CBaseInflate
            inflate2.destroyTaskPosted = true
            // The runnable goes to a handler on the main looper, so it runs on the main thread.
            ViewUtils5.postRunnable(
                BPEAHandler(Looper.getMainLooper()),
                ARunnableS95S0100000_10(inflate2, 139)
            )
        }
        TraceLogger.end("X2CBaseInflate@93f.addDestroyTask\$1")
    }

    /**
     * updateAutoApproval 请求成功的回调。
     */
    private fun onUpdateAutoApprovalSuccess(obj: Any?) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.updateAutoApproval\$2")
        val baseResponse = obj as BaseResponse<*>
        // Any non-zero statusCode counts as failure and updates the state with type and tag 3.
        // Status 0 changes nothing here.
        if (baseResponse.statusCode != 0) {
            Logger26.warn(
                "MultiGuestPreviewLiveSettingViewModel",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("updateAutoApproval fail, statusCode: ")
                        .append(baseResponse.statusCode)
                )
            )
            val vm = target as MultiGuestPreviewLiveSettingViewModel
            updateState(
                vm.state,
                AwS33S0001000_23(type, 3)
            )
        }
        TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.updateAutoApproval\$2")
    }

    private fun onUpdateAutoApprovalError(obj: Any?) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.updateAutoApproval\$3")
        // The payload must be a Throwable. Its message may be null and is appended as it is.
        val throwable = obj as Throwable
        Logger26.warn(
            "MultiGuestPreviewLiveSettingViewModel",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("updateAutoApproval error: ")
                    .append(throwable.message)
            )
        )
        val vm = target as MultiGuestPreviewLiveSettingViewModel
        // The state update uses tag 4, the error counterpart of tag 3 for the same update.
        updateState(
            vm.state,
            AwS33S0001000_23(type, 4)
        )
        TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.updateAutoApproval\$3")
    }

    /**
     * updateGuestCanUseMicSlotCount 请求成功的回调。
     */
    private fun onUpdateGuestMicSlotSuccess(obj: Any?) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.updateGuestCanUseMicSlotCount\$2")
        val baseResponse = obj as ExtraBaseResponse?
        if (!ResponseChecker.isSuccess(baseResponse)) {
            Logger26.warn(
                "MultiGuestPreviewLiveSettingViewModel",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("updateGuestCanUseMicSlotCount fail, statusCode: ")
                        .append(baseResponse?.statusCode ?: "null")
                )
            )
            val vm = target as MultiGuestPreviewLiveSettingViewModel
            updateState(
                vm.state,
                AwS33S0001000_23(type, 5)
            )
        }
        TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.updateGuestCanUseMicSlotCount\$2")
    }

    private fun onUpdateGuestMicSlotError(obj: Any?) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.updateGuestCanUseMicSlotCount\$3")
        val throwable = obj as Throwable
        Logger26.warn(
            "MultiGuestPreviewLiveSettingViewModel",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("updateGuestCanUseMicSlotCount error: ")
                    .append(throwable.message)
            )
        )
        val vm = target as MultiGuestPreviewLiveSettingViewModel
        // Tag 6 is the error counterpart of tag 5.
        updateState(
            vm.state,
            AwS33S0001000_23(type, 6)
        )
        TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.updateGuestCanUseMicSlotCount\$3")
    }

    /**
     * Both branches set the same two fields, so caseIndex changes only the order of assignment.
     * This constructor takes a typed helper as the target.
     */
    constructor(type: Int, target: MultiLiveInviteeShareHelper?, caseIndex: Int) {
        this.caseIndex = caseIndex
        when (caseIndex) {
            0 -> {
                this.target = target
                this.type = type
            }
            else -> {
                this.type = type
                this.target = target
            }
        }
    }

    /**
     * Accepts any target, which must be the class that the chosen caseIndex branch casts to.
     */
    constructor(target: Any?, type: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.type = type
    }
}
