/*
 * Adapts a single match widget controller to interactive component callbacks, choosing what to do
 * in each callback by the controller's concrete type. Score bar controllers get score bar setup,
 * armies updates, high score display config and team lists; effect controllers are unloaded on
 * punish and draw and are handed every IM message; other controllers are shown on start and
 * punish. onLoad keeps the widget and subscribes to the start animation end event on its data
 * channel. onDestroy unloads the controller and clears the widget, so user list changes reach the
 * match item ability only while a widget is held.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.MatchStartAnimationEndEvent
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import java.util.EnumSet
import kotlin.jvm.internal.AwS575S0100000_13

class MatchBattleComponentAdapter(val component: MatchWidgetController) : InteractiveComponent {

    private val assignRole = EnumSet.noneOf(MatchRole::class.java)
    override val priority: Priority4 = Priority4.P1
    /**
     * Null before onLoad and after onDestroy; in that case onUserListChanged stops before
     * refreshing ids.
     */
    var matchWidget: MatchBaseWidget? = null

    override fun onDestroy() {
        component.onUnload()
        this.matchWidget = null
    }

    override fun onLoad(widget: MatchBaseWidget) {
        this.matchWidget = widget
        component.onLoad(widget)
        widget.dataChannel.XF2(widget, MatchStartAnimationEndEvent::class.java, AwS575S0100000_13(this, 774))
    }

    override fun onPunishState(event: MatchLayoutEvent) {
        if (component is MatchScoreBarComponent) {
            Logger26.info("MatchBattleComponentAdapter", "matchComponent.enterPunish()")
            (component as MatchScoreBarComponent).initScoreBar()
        } else {
            Logger26.info("MatchBattleComponentAdapter", "onPunishUIChange, show")
            // Events that are not a LiveMatchModel are passed as null.
            component.onShow(event as? LiveMatchModel)
        }
        val matchComponent = component
        if (matchComponent is AfterAnimEndShowMatchComponent) {
            (matchComponent as AfterAnimEndShowMatchComponent).apply {
                // The started flag makes the deferred show run once, even if the punish state
                // arrives again.
                if (!started) {
                    started = true
                    showModel(model)
                }
            }
        }
        val jssComponent = component
        if (jssComponent is LiveMatchEffectComponent) {
            (jssComponent as LiveMatchEffectComponent).onUnload()
        }
    }

    override fun onDrawState(event: MatchLayoutEvent) {
        val jssComponent = component
        if (jssComponent is LiveMatchEffectComponent) {
            (jssComponent as LiveMatchEffectComponent).onUnload()
        }
    }

    override fun onIMMessage(baseMessage: BaseMessage2) {
        // Only armies and battle messages concern the score bar; the effect check below still runs
        // for every message type.
        if (component is MatchScoreBarComponent) {
            if (baseMessage is LinkMicBattleArmiesMessage) {
                (component as MatchScoreBarComponent).onArmiesMessage(baseMessage)
            } else if (baseMessage is LinkMicBattleMessage) {
                val scoreBarComponent = component as MatchScoreBarComponent
                scoreBarComponent.applyHighScoreConfig((baseMessage as LinkMicBattleMessage).fuzzyDisplayConfigV2)
            }
        }
        val jssComponent = component
        if (jssComponent is LiveMatchEffectComponent) {
            (jssComponent as LiveMatchEffectComponent).handleMessage(baseMessage)
        }
    }

    override fun onFinishState(event: MatchLayoutEvent) {
        component.dismiss()
        component.reset()
        // After dismiss and reset, a model event has its countdown start and end zeroed.
        if (event is LiveMatchModel) {
            (event as? LiveMatchModel)?.let { tdc ->
                tdc.countdownStart = 0L
                tdc.countdownEnd = 0L
            }
        }
    }

    override fun onSettleState(event: MatchLayoutEvent) {
    }

    override fun onStartState(event: MatchLayoutEvent) {
        component.onShow(event as? LiveMatchModel)
    }

    override fun onBattleInfo(widget: BattleInfoResponse, liveMatchModel: BattleInfoScene) {
        component.onBattleInfo(widget)
    }

    override fun onBattleStateSync(i: Int, i2: Int, list: List<*>, list2: List<*>, list3: List<*>, list4: List<*>) {
    }

    override fun onMatchTypeChanged(matchType: MatchType) {
    }

    override fun onUserListChanged(list: List<MatchUser>, list2: List<MatchUser>?) {
        val matchComponent = component
        if (matchComponent is MatchScoreBarComponent) {
            (matchComponent as? MatchScoreBarComponent)?.onTeamListUpdated(list)
        }
        val matchComponent2 = component
        if (matchComponent2 is MatchPersonalScoreComponent) {
            (matchComponent2 as? MatchPersonalScoreComponent)?.takeIf { !list.isEmpty() }?.users = list
        }
        // Refreshes when the list is non-empty and either there was no earlier list or its size
        // differs: 3 users after 2 refreshes, but 3 after 3 does not.
        if (!list.isEmpty() && (list2 == null || list.size != list2.size)) {
            val userIds = list.map { it.uid }
            val widget = this.matchWidget ?: return
            // If the widget, fragment or ability is missing, the refresh ends without error.
            val fragment = widget.widgetCallback?.fragment ?: FragmentFinder.findFragment(widget.view) ?: return
            val ability = fragment.vScope(null).ability(IMatchItemAbility::class.java, null) ?: return
            ability.refreshUserIds(userIds)
        }
    }

    override fun onAudienceInfo(matchEvent: MatchEvent, matchEvent2: BattleInfoScene) {
        // Only a MatchEvent2 carries a response; other events are ignored.
        if (matchEvent is MatchEvent2) {
            component.onBattleInfo(matchEvent.response)
        }
    }
}
