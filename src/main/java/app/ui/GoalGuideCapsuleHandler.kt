package app.ui

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GoalGuideCapsuleHandler : CapsuleHandler {

    val goalService = SettingsManager.create(
        AFwS175S0000000_1.`get$arr$`(370)
    )
    override fun getPriority(): Int {
        return 0;
    }

    override fun getPriorityOrder(capsuleMessage: CapsuleMessage): Int {
        return -1;
    }

    override fun getMaxCount(capsuleMessage: CapsuleMessage): Int {
        return -1;
    }

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig  = CapsuleStyleHelper.defaultStyleConfig()

    override fun isEnabled(): Boolean = true

    override fun canHandle(capsuleMessagePresenter: CapsuleMessagePresenter): Boolean =
        CapsuleStyleHelper.canHandle(capsuleMessagePresenter)

    override fun handleClick(capsuleMessagePresenter: CapsuleMessagePresenter): Boolean {
        if ("live_goal_guide" == (capsuleMessagePresenter.message as CapsuleMessage).scene) {
            val message = capsuleMessagePresenter.message as CapsuleMessage
            CoroutineScope(Dispatchers2.background).launch(
                block = EnableCapsuleGuide(
                    this, false, null
                )
            )

            val dataCenter = DataChannelGlobal.LLILLJJLI
            val room = dataCenter.cd0(RoomKey::class.java) as Room?
            if (room != null) {
                StreamGoalMessageLog.logClick(
                    room.streamType?.logStreamingType ?: "",
                    room.owner?.id ?: 0L,
                    room.id,
                    UserService.getInstance().user().currentUserId,
                    0L,
                    "anchor",
                    "set_goal",
                    message.desc?.defaultPattern ?: ""
                )
            }
        }
        return false
    }

    override fun shouldShow(messageContext: MessageContext3, capsuleMessage: CapsuleMessage): Boolean {
        return if ("live_goal_guide" == capsuleMessage.scene) {
            val guideCount = FeatureFlags124.goalGuideShowCount.getValue() ?: 0
            val result = guideCount >= 5
            if (result) {
                CoroutineScope(Dispatchers2.background).launch(
                    block = EnableCapsuleGuide(
                        this, false, null
                    )
                )
            }
            result
        } else {
            false
        }
    }

    override fun onDisplayed(capsuleMessagePresenter: CapsuleMessagePresenter) {
        if ("live_goal_guide" != (capsuleMessagePresenter.message as CapsuleMessage).scene) {
            return
        }
        val message = capsuleMessagePresenter.message as CapsuleMessage
        FeatureFlags124.goalGuideShowCount.setValue(FeatureFlags124.goalGuideShowCount.getValue() + 1)
        val dataCenter = DataChannelGlobal.LLILLJJLI
        val room = dataCenter.cd0(RoomKey::class.java) as Room?
        if (room != null) {
            StreamGoalMessageLog.logShow(
                room.streamType?.logStreamingType ?: "",
                room.owner?.id ?: 0L,
                room.id,
                UserService.getInstance().user().currentUserId,
                0L,
                "anchor",
                "set_goal",
                message.desc?.defaultPattern ?: ""
            )
        }
    }

    override fun addMessageParams(capsuleMessage: CapsuleMessage, capsuleDataMap: Map<String, String>) {

    }

    override fun addExtras(
        capsuleMessagePresenter: CapsuleMessagePresenter,
        extras: Map<String, String>
    ) {
    }

    override fun onShow(capsuleMessagePresenter: CapsuleMessagePresenter) {}

    override fun addTrackParams(
        capsuleMessagePresenter: CapsuleMessagePresenter,
        clickParams: Map<String, String>
    ) {}

    override fun addLogParams(
        capsuleMessagePresenter: CapsuleMessagePresenter,
        logParams: Map<String, String>
    ) {}

    override fun canShowInPanel(capsuleMessagePresenter: CapsuleMessagePresenter): Boolean =
        CapsuleStyleHelper.canShowInPanel()

    override fun needsRetry(capsuleMessagePresenter: CapsuleMessagePresenter): Boolean {
        return false;
    }

    override fun onDestroy() {

    }

    override fun onRelease() {

    }
}
