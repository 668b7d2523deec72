/*
 * Contract a competition widget exposes to its coordinators. It covers reading and setting status,
 * link-mic finish and host-list changes, SEI frames, clock ticks and triggers, state leave and
 * reset, and audience info results. Some methods return a Boolean so the caller can learn whether
 * a status or result was accepted.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import kotlin.jvm.internal.AwS44S0310000_13

internal interface CompetitionCallback2<COORDINATOR : CompetitionCoordinator> {

    fun getStatus(): CompetitionStatus

    fun setStatus(status2: CompetitionStatus)

    fun onClickRematch(roundId: BizType3, str: String)

    fun onLinkMicFinish(
        roundId: Int,
        sequence: Int,
        linkMicFinishReason: AbnormalDisconnectReason
    )

    fun onHostsListChanged(
        hostTags: List<BattleRivalUser>,
        guestTags: List<BattleRivalUser>,
        message: CustomLinkMessage?
    )

    fun onEndTriggeredExternal(callback: AwS44S0310000_13)

    fun onBizEvent(roundId: BizType3, modelId: String)

    fun onCustomEvent(roundId: Int, sequence: Long)

    fun onSeiFrame(tagsFrameParser: SeiFrameInfo)

    fun onUserLeft(roomId: Long, modelId: String)

    fun onHandleAudienceInfoResult(data: CompetitionInfoResult, scene: BattleInfoScene): Boolean

    fun onForceTerminated(anchorId: Long)

    fun startFinishCountdown(delayStartMs: Long)

    fun onHostWithGuestsModeChange(isGuest: Boolean)

    fun onClickGuide(roundId: BizType3, position: Int)


    fun onStateWillLeave(trigger: GuideTrigger?)

    fun onPlaceholderLeave()

    fun onInitFromCompetitionAction(competitionAction: CompetitionInitAction)

    fun onDefaultTick()

    fun onTimeTick(timestampMs: Long)

    fun onTrigger(trigger: GuideTrigger)

    fun onReset()

    /**
     * The trigger may be null, so an implementation has to decide for a status that arrives
     * without a trigger.
     */
    fun canHandleStatus(status: CompetitionStatus, trigger: GuideTrigger?): Boolean
    fun onCompetitionState(message: CompetitionMessage2)
}
