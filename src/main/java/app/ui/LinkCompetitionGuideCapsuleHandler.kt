package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS155S1100000_13

class LinkCompetitionGuideCapsuleHandler : CapsuleHandler
{
    override fun isEnabled(): Boolean = true

    override fun filterMessage( host: CommentAdapterHost, message: CapsuleMessage, ): Boolean
    {
        LiveLog.logDebug("LinkCompetitionGuideCapsuleHandler", "filter, message.scene = ${message.scene}")
        val scene = message.scene
        if (scene == "catch-bean-invite-guide")
        {
            val desc = message.desc
            val buttonText = message.buttonText
            val icon = message.icon
            try
            {
                requireNotNull(desc)
                requireNotNull(buttonText)
                requireNotNull(icon)
                return false
            } catch (e2: IllegalArgumentException)
            {
                LiveLog.logInfo("LinkCompetitionGuideCapsuleHandler", "filter, message.desc = $desc, message.buttonText = $buttonText, message.icon = $icon")
                return true
            }
        }
        return false
    }

    override fun getOrder(message: CapsuleMessage): Int = -1

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig = CapsuleStyleHelper.getStyleConfig()

    override fun isDismissible(presenter: BizParams): Boolean = CapsuleStyleHelper.isDismissible()

    override fun shouldSuppress(presenter: BizParams): Boolean = false

    override fun onDismiss()
    {
    }

    override fun getPriority(): Int = 0

    override fun onExposure( presenter: BizParams, context: Map<String, String> )
    {
    }

    override fun onRemove( presenter: BizParams )
    {
    }

    override fun isVisibleFor( presenter: BizParams): Boolean = CapsuleStyleHelper.isVisibleFor(presenter)

    override fun getGroupId( message: CapsuleMessage): Int = -1

    override fun onPause( presenter: BizParams, context: Map<String, String> )
    {
    }

    override fun onFirstBind( presenter: BizParams )
    {
        LiveLog.logDebug("LinkCompetitionGuideCapsuleHandler", "onFirstBind: isAnchor ${presenter.isAnchor()}, scene: ${(presenter.message as CapsuleMessage).scene}")
        val scene = (presenter.message as CapsuleMessage).scene
        AudienceErrorReporter.reportGuide(getGuideType(scene), presenter.getMessageContext().dataChannel, scene, true)
    }

    override fun onUpdate( message: CapsuleMessage, targetUser: Map<String, String> )
    {
    }

    override fun onDetach()
    {
    }

    override fun onReport( presenter: BizParams, params: Map<String, String> )
    {
    }

    override fun handleClick(presenter: BizParams): Boolean
    {
        val dataChannel = presenter.getMessageContext()
        val controller = LinkMicServices.getLiveMatchHelper().getController()
        val connectionState = controller.getConnectionState()
        val scene = (presenter.message as CapsuleMessage).scene
        LiveLog.logDebug("LinkCompetitionGuideCapsuleHandler", "handleClick, scene: $scene,  state = $connectionState")
        AudienceErrorReporter.reportGuide(getGuideType(scene), dataChannel.dataChannel, scene, false)
        if (ServiceManager.getService(IInteractService::class.java).isInPkMatch)
        {
            ToastUtils.showToast(R.string.up_)
            return false
        }
        if (ServiceManager.getService(IInteractService::class.java).isInScreenShareCoHost)
        {
            ToastUtils.showToast(R.string.up6)
            return false
        }
        if (connectionState == InteractToggle.CONNECTION_SUCCEED)
        {
            if (scene == "catch-bean-invite-guide")
            {
                val isUnavailable = CompetitionAvailableHelper.isUnavailable(MatchType.MATCH_TYPE_CATCH_BEANS, AFwS238S0000000_13.`get$arr$`(181))
                if (isUnavailable) {
                    LiveLog.logInfo("LinkCompetitionGuideCapsuleHandler", "handleCatchBeanInviteClick: isCompetitionUnavailable")
                    return false
                }
                LiveEventBus.getDefault().post(MatchBattleGuideEvent(7))
                return false
            }
            LiveLog.logInfo("LinkCompetitionGuideCapsuleHandler", "handleClick: no scene $scene")
            return false
        }
        if (LinkMicServices.getQuickCoHostService().isActive())
        {
            ToastUtils.showToast(R.string.ngj)
            return false
        }
        val source = PkGuideType.CATCH_BEANS_GUIDE_CAPSULE.value
        val matchType = 3
        val callback = AwS155S1100000_13(dataChannel, source, matchType)
        val availabilityState = AvailabilityState.AVAILABLE
        when (availabilityState)
        {
            AvailabilityState.AVAILABLE ->
            {
                callback.invoke()
            }
            AvailabilityState.UNAVAILABLE_GROUP_OPT ->
            {
                callback.invoke()
            }
            AvailabilityState.UNAVAILABLE_GROUP_DEFAULT ->
            {
                callback.invoke()
            }
        }
        return false
    }

    companion object
    {
        @JvmStatic
        fun getGuideType( scene: String?): Int {
            LiveLog.logInfo("LinkCompetitionGuideCapsuleHandler", "getScene: scene $scene")
            return if (scene == "catch-bean-invite-guide") {
                7
            } else {
                -1
            }
        }
    }
}
