/*
 * Reacts to trigger callbacks for the single business name it registers. It asks the match API for
 * a power-up guide for the current battle stage and turns a usable response into data channel
 * events. Before subscribing again, onTrigger disposes of any still-live request kept in
 * disposable, so only the latest request delivers. A response leads to three channel calls in
 * order: a show-guide stage event, the strip request list, and a gift guide message built from the
 * stage's description. dataChannel must be set before a trigger, because the room owner is read
 * from it and a missing owner ends the call.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemUseGuideStrategySetting
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.Collections
import kotlin.text.a0

// 道具引导类，负责引导用户使用道具
class MatchPowerupGuideTrigger : GuideTriggerSource {
    override fun getBusinessNames(): List<String> {
        return Collections.singletonList("mpu_guide")
    }

    var dataChannel: DataChannel? = null

    val triggerCallback = GuideTriggerCallback(this, 0)

    /**
     * When the cache is enabled, it waits for the observed pattern; otherwise it reads the pattern
     * directly. A missing value gives an empty string on both paths.
     */
    suspend fun translate(key: String): String {
        if (TextPatternCache.getInstance().isEnabled()) {
            val flow = TextPatternCache.getInstance().observe(key)
            val holder = flow.awaitSingle()
            return holder?.value ?: ""
        } else {
            return TextPatternCache.getInstance().lookup(key) ?: ""
        }
    }

    var disposable: Disposable? = null

    var guideText: String? = null

    var guideExtra: String? = null

    override fun onTrigger(businessName: String, result: TriggerResult) {
        if (businessName != "mpu_guide") {
            return
        }
        a0.LJJJ(result.stage)
        val stageName = result.stage
        if (isNotTrue(MatchItemUseGuideStrategySetting.enableStrategyGuide())) {
            Logger.info("MatchPowerupTriggerGuide", "didn't in experiment group")
            return
        }
        val battleId = LiveInteractServices.getMultiHostService().channelId
        val battleInfo = LiveInteractServices.getLiveMatchService().getBattleInfo(false)
        // Missing battle info sends a round duration of 0.
        val roundDuration = battleInfo?.roundDuration2 ?: 0L
        val room = getRoom(dataChannel)
        val data = room?.owner ?: return
        val hostId = data.id
        // isNotTrue counts null as not true, so a previous subscription that is still live gets
        // disposed. With no previous subscription, the safe call does nothing.
        if (isNotTrue(disposable?.isDisposed)) {
            disposable?.dispose()
        }
        // Maps the stage name to the request code, so "count_down" sends 2. Unknown names send 0,
        // then find no description and stop.
        val stage = when (stageName) {
            "match_start" -> 1
            "count_down" -> 2
            "polling" -> 3
            else -> 0
        }
        ServiceLocator12.getInstance()
            .getService<MultiMatchApi>(MultiMatchApi::class.java)
            .triggerGuide(
                battleId,
                roundDuration,
                hostId,
                stage
            ).compose(
                IoMainSchedulerTransformer()
            ).subscribe(
                { guide ->
                    val guideNotFound =
                        "guide not found"
                    // Stops only when all three parts are empty: no user ids, no power-up guide
                    // and no strip request.
                    if (isTrue(guide.userIds.isNullOrEmpty()) && isTrue(
                            guide.mpuGuide == null
                        ) && isTrue(guide.speRequest.isNullOrEmpty())
                    ) {
                        Logger.info("MatchPowerupTriggerGuide", guideNotFound)
                        return@subscribe
                    }

                    val description = when (stageName) {
                        "match_start" -> guide.mpuGuide?.matchStart
                        "count_down" -> guide.mpuGuide?.countDown
                        "polling" -> guide.mpuGuide?.polling
                        else -> null
                    }
                    // Even when users or requests are present, a stage with no description ends
                    // here, before any channel event.
                    if (description.isNullOrEmpty()) {
                        Logger.info("MatchPowerupTriggerGuide", guideNotFound)
                        return@subscribe
                    }
                    dataChannel?.let {
                        it.Py0(
                            GuideStageEvent::class.java,
                            GuideStageEvent.SHOW_GUIDE
                        )
                    }

                    // A null request list becomes an empty ArrayList, so the channel gets a list
                    // on this path.
                    dataChannel?.let {
                        it.Py0(
                            RecentlyGiftStripItemsEvent::class.java,
                            guide.speRequest ?: ArrayList()
                        )
                    }

                    val guideMsg = GiftGuideMessage().apply {
                        target1 = guide.userIds?.toMutableList()
                        content = description
                        guideMessageType = 1
                    }

                    Logger.info(
                        "MatchPowerupTriggerGui",
                        "guide msg success, ${guideMsg.content},${guideMsg.target1}"
                    )
                    dataChannel?.let { it.Py0(GiftGuideEvent::class.java, guideMsg) }
                }, GuideErrorThrowableConsumer.INSTANCE
            ).apply {
                // Stores the subscription so the next onTrigger can dispose of it.
                disposable = this
            }
    }
}
