package app.ui

import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchThreePlayerEncouragementCapsuleDailyMax
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchThreePlayerEncouragementCapsuleMaxIgnored
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchThreePlayerEncouragementCapsulePerLiveMax
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.AFwS290S0000000_13
import kotlin.jvm.internal.AwS155S1100000_13
import kotlin.jvm.internal.AwS609S0100000_13

class LinkBattleGuideCapsuleHandler : CapsuleHandler
{
    override fun isEnabled(): Boolean = true

    override fun filterMessage( host: CommentAdapterHost, message: CapsuleMessage, ): Boolean
    {
        LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "filter, message.scene = ${message.scene}")
        when (message.scene)
        {
            "match-invite-guide", "match-multi-invite-guide" ->
            {
                val desc = message.desc
                val buttonText = message.buttonText
                val icon = message.icon
                return if (desc == null || buttonText == null || icon == null)
                {
                    true
                } else
                {
                    false
                }
            }

            "triple-cohost-encouragement" ->
            {
                val currentUserId = LiveSessionUtils.getCurrentUserId()
                return try
                {
                    val maxShowCountMap = SharedPreferenceHolders.isLoginPending.getValue()
                    val maxShowCount: Int = maxShowCountMap.get(currentUserId) ?: 0
                    val maxIgnoreValue = LiveMatchThreePlayerEncouragementCapsuleMaxIgnored.getValue()
                    if (maxShowCount >= maxIgnoreValue)
                    {
                        LiveLog.logWarning("LinkBattleGuideCapsuleHandler", "max ignored value hit!, maxIgnoreValue = $maxIgnoreValue")
                        return true
                    }

                    val dateStringWithUserId = "${SimpleDateFormat("yyMMdd").format(Date())}_$currentUserId"
                    val showCountMapByDay = SharedPreferenceHolders.dailyShowCounts.getValue()
                    val showCountByCurrentUser: Int = showCountMapByDay.get(dateStringWithUserId) ?: 0
                    if (showCountByCurrentUser >= LiveMatchThreePlayerEncouragementCapsuleDailyMax.getValue())
                    {
                        LiveLog.logWarning("LinkBattleGuideCapsuleHandler", "daily max hit!, LiveMatchThreePlayerEncouragementCapsuleDailyMax.getValue() = ${LiveMatchThreePlayerEncouragementCapsuleDailyMax.getValue()}")
                        return true
                    }


                    val perSessionCountMap = SharedPreferenceHolders.roomShowCounts.getValue()
                    val roomIdWithUserId = "${LiveSessionUtils.getRoomId()}_$currentUserId"
                    val showCountForCurrentRoom: Int = perSessionCountMap.get(roomIdWithUserId) ?: 0
                    if (showCountForCurrentRoom >= LiveMatchThreePlayerEncouragementCapsulePerLiveMax.getValue())
                    {
                        LiveLog.logWarning("LinkBattleGuideCapsuleHandler", "per live count max hit!, LiveMatchThreePlayerEncouragementCapsulePerLiveMax.getValue() = ${LiveMatchThreePlayerEncouragementCapsulePerLiveMax.getValue()}")
                        return true
                    }


                    val currentShowCount: Int = (maxShowCountMap.get(currentUserId) ?: 0) + 1
                    maxShowCountMap[currentUserId] = currentShowCount
                    SharedPreferenceHolders.isLoginPending.setValue(maxShowCountMap)
                    LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "current user's max show count = ${maxShowCountMap.get(currentUserId)}")
                    val newShowCountByCurrentUser = (showCountMapByDay.get(dateStringWithUserId) ?: 0) + 1
                    showCountMapByDay.put(dateStringWithUserId, newShowCountByCurrentUser)
                    SharedPreferenceHolders.dailyShowCounts.setValue(showCountMapByDay)
                    LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "current daily show count = ${showCountMapByDay.get(dateStringWithUserId)}, dateStringWithUserId = $dateStringWithUserId")
                    val newShowCountPerLive: Int = (perSessionCountMap.get(roomIdWithUserId) ?: 0) + 1
                    perSessionCountMap.put(roomIdWithUserId, newShowCountPerLive)
                    SharedPreferenceHolders.roomShowCounts.setValue(perSessionCountMap)
                    LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "current per live show count = ${perSessionCountMap.get(roomIdWithUserId) ?: 0}, roomIdWithUserId = $roomIdWithUserId")

                    return false
                } catch (ex: Exception)
                {
                    val event = Event.createEvent("livesdk_triple_cohost_encouragement_error")
                    event.putValue(ex.message, "exception")
                    event.putValue(1, "scene")
                    event.eventLogger()
                    true
                }
            }


            else ->
            {
                if (ServiceManager.getService(IInteractService::class.java).isInScreenShareCoHost)
                {
                    LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "ServiceManager.getService(IInteractService::class.java).isInScreenShareCoHost()")
                    return true
                }

                if (message.scene == "match-rule-guide")
                {
                    val desc = message.desc
                    val buttonText = message.buttonText
                    val schema = message.schema
                    try
                    {
                        requireNotNull(desc)
                        requireNotNull(buttonText)
                        requireNotNull(schema)
                        check(AppSettingsHolder3.matchRuleGuideSetting.getValue())
                        return false
                    } catch (e5: IllegalArgumentException)
                    {
                        return true
                    } catch (e6: IllegalStateException)
                    {
                        return true
                    }
                }
                return false
            }
        }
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

    override fun isVisibleFor( presenter: BizParams ): Boolean = CapsuleStyleHelper.isVisibleFor(presenter)

    override fun getGroupId( message: CapsuleMessage ): Int = -1

    override fun onPause( presenter: BizParams, context: Map<String, String> )
    {
    }

    override fun onFirstBind( presenter: BizParams )
    {
        presenter.reportGuideEvent(true)
        val event = Event.createEvent("livesdk_anchor_host_notice")
        event.setDataChannelLogs(presenter.getMessageContext().dataChannel)
        event.putValue("show", "event_type")
        event.eventLogger()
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
        LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "handleClick, state = $connectionState")
        LinkMicServices.getLiveMatchHelper().getController().onGuideClicked("pk_guide")
        AudienceErrorReporter.clickLabel = "click_match_guide"
        presenter.reportGuideEvent(false)
        val incentiveScene = (presenter.message as CapsuleMessage).scene
        if (incentiveScene == "triple-cohost-encouragement" && LinkMicServices.getMultiHostService().cohostStatus === CohostStatus.Linked && LinkMicServices.getLiveMatchService().isMatching == false && LinkMicServices.getLiveMatchService().matchType !== MatchType.MATCH_TYPE_TAKE_THE_STAGE && LinkMicServices.getLiveMatchService().matchType !== MatchType.MATCH_TYPE_CATCH_BEANS)
        {
            val currentUserId = LiveSessionUtils.getCurrentUserId()
            val showCountMap = SharedPreferenceHolders.isLoginPending.getValue()
            showCountMap.put(currentUserId, 0)
            SharedPreferenceHolders.isLoginPending.setValue(showCountMap)
            LiveLog.logDebug("LinkBattleGuideCapsuleHandler", "TRIPLE_CO_HOST_ENCOURAGEMENT click!")
        }
        val isAiCommentary = (presenter.message as CapsuleMessage).scene == "match_ai_commentary_guide"
        var scene = -1
        if (isAiCommentary)
        {
            if (LinkMicServices.getLiveMatchService().getMatchState(false).isIdle())
            {
                ToastUtils.showToast(R.string.w1k)
                return false
            }
            if (LinkMicServices.getAICommentaryService().isCommentaryEnabled())
            {
                ToastUtils.showToast(R.string.w1c)
                return false
            }
            val dataChannel2 = dataChannel.dataChannel ?: return false
            val fm: FragmentManager? = dataChannel2.cd0(DialogHostFragment::class.java) as FragmentManager?
            if (fm == null)
            {
                return false
            }
            val context = dataChannel.context
            val shorten = listOf(ResUtils.getStringResource(R.string.w21), ResUtils.getStringResource(R.string.w22))
            val benefitContent = SpannableStringBuilder()
            for (index in 0 until shorten.size)
            {
                benefitContent.append("• ")
                benefitContent.append(ListProtector.get(shorten, index) as CharSequence)
                if (index != shorten.size - 1)
                {
                    benefitContent.append('\n')
                }
            }
            val turnOnOrOpenAction = GuidePanelAction(ResUtils.getStringResource(R.string.w28), AwS609S0100000_13(dataChannel, 113), true)
            val closeAction = GuidePanelAction(ResUtils.getStringResource(R.string.w25), AFwS290S0000000_13.`get$arr$`(50), true)
            AiCommentaryGuidePanel.show(context, fm, GuidePanelConfig(benefitContent, turnOnOrOpenAction, closeAction, "ai_capsule_guide", dataChannel.dataChannel, "show_turn_on_button", "turn_on", "close"))
            return false
        }
        if (ServiceManager.getService(IInteractService::class.java).isInScreenShareCoHost)
        {
            ToastUtils.showToast(R.string.von)
            return false
        }
        if (connectionState == InteractToggle.CONNECTION_SUCCEED)
        {
            when (incentiveScene)
            {
                "match-rule-guide" ->
                {
                    scene = 4
                }
                "match-invite-guide" ->
                {
                    scene = 0
                }
                "triple-cohost-encouragement" ->
                {
                    scene = 6
                }
                "match-multi-invite-guide" ->
                {
                    scene = 5
                }
                else -> Unit
            }
            LiveEventBus.getDefault().post(MatchBattleGuideEvent(scene))
            return false
        }
        if (LinkMicServices.getQuickCoHostService().isActive())
        {
            if ((presenter.message as CapsuleMessage).scene == "triple-cohost-encouragement")
            {
                ToastUtils.showToast(R.string.vsk)
                return false
            }
            ToastUtils.showToast(R.string.ngj)
            return false
        }
        if ((presenter.message as CapsuleMessage).scene == "triple-cohost-encouragement")
        {
            ToastUtils.showToast(R.string.vsk)
            return false
        }
        val source = PkGuideType.PK_GUIDE.value
        val matchType = 9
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
        val liveMatchController = LinkMicServices.getLiveMatchHelper().getController()
        AudienceErrorReporter.reportAction(source, false, liveMatchController.getGuideParams())
        return false
    }

    companion object
    {
        @JvmStatic
        fun BizParams.reportGuideEvent( isShow: Boolean )
        {
            val isAnchor = isAnchor()
            if (isAnchor)
            {
                val gameType: Int
                val scene = (message as CapsuleMessage).scene
                when (scene)
                {
                    "match-invite-guide" -> gameType = 0
                    "match-rule-guide" -> gameType = 4
                    "match-multi-invite-guide" -> gameType = 5
                    "triple-cohost-encouragement" -> gameType = 6
                    "match_ai_commentary_guide" -> gameType = 8
                    else -> gameType = -1
                }
                if (isShow)
                {
                    AudienceErrorReporter.reportGuide(gameType, getMessageContext().dataChannel, scene, true)
                } else
                {
                    AudienceErrorReporter.reportGuide(gameType, getMessageContext().dataChannel, scene, false)
                }
            }
        }
    }
}
