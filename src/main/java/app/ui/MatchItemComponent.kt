/*
 * Manages the match item assembly for audience viewers of a match widget: loading it into its
 * container once, feeding it battle info and unloading it. Battle info goes to the item ability
 * found through the widget's fragment when one exists; otherwise it is posted on the data
 * channel's enter-room sync channel. onLoad loads the assembly and registers a window recreate
 * battle info callback. onDestroy empties the container and unloads the notice card and item
 * assemblies. Start and punish states report users when the bottom content is not visible, and
 * then reveal it.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSyncEnterRoomChannel
import com.bytedance.android.live.liveinteract.match.business.event.WindowRecreateBattleInfoChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.EnumSet
import kotlin.jvm.internal.AwS575S0100000_13

class MatchItemComponent(val dataChannel: DataChannel?, val matchWidget: MatchBaseWidget) : InteractiveComponent {

    private val assignRole = EnumSet.of(MatchRole.AUDIENCE)
    /**
     * Set to the view with id lq9 after a load is posted. It is revealed on start and punish, and
     * cleared on destroy.
     */
    var bottomContent: View? = null
    override val priority: Priority4 = Priority4.P1

    fun loadMatchItemAssem() {
        Logger26.info("MatchItemComponent", "loadMatchItemAssem")
        val widget = matchWidget
        val matchItemContainer = widget.findViewById<FrameLayout>(R.id.lt2)
        // The hierarchy listener is installed before the loaded check, so it is set even when
        // loading is skipped.
        matchItemContainer?.setOnHierarchyChangeListener(MatchItemHierarchyListener())
        val findViewById = widget.findViewById<View>(R.id.lq9)
        // Counts as loaded if the container already holds the view with id n0o or the fragment
        // already exposes the item ability; either one alone is enough to skip loading.
        val alreadyLoaded =
            matchItemContainer?.findViewById<View?>(R.id.n0o) != null || (widget.widgetCallback?.fragment
                ?: FragmentFinder.findFragment(widget.view))?.vScope(null)
                ?.ability(IMatchItemAbility::class.java, null) != null

        Logger26.info(
            "MatchItemComponent",
            "alreadyLoaded = " + alreadyLoaded + ", " +
                    "matchItemContainer?.childCount = " + (matchItemContainer?.childCount) + ", " +
                    "bottomContent = " + findViewById + ", " +
                    "(widget.getFragment()?.vScope()?.ability<IMatchItemAbility>() = " + ((widget.widgetCallback?.fragment
                        ?: FragmentFinder.findFragment(widget.view))
                        ?.vScope(null)?.ability(IMatchItemAbility::class.java, null))
        )
        if (alreadyLoaded) {
            Logger26.info("MatchItemComponent", "loadMatchItemAssem skip, already loaded")
            return
        } else {
            // Old children are cleared before the load runnable is posted, so the new assembly is
            // not added next to stale views.
            matchItemContainer?.let { ViewUtils5.clearChildren(it) }
            Logger26.info("MatchItemComponent", "loadMatchItemAssem, matchWidget = $matchWidget, matchItemContainer ${matchItemContainer?.id}")

            // Loading runs later from the container's queue, not inside this call.
            HandlerHook.viewPost(matchItemContainer, ItemLoadRunnable(widget, this, 115))
            this.bottomContent = widget.findViewById(R.id.lq9)
        }
    }

    override fun onDestroy() {
        (matchWidget.findViewById<FrameLayout?>(R.id.lt2))?.let {
            ViewUtils5.clearChildren(it)
        }

        matchWidget?.let { widget ->
            val fragment = widget.widgetCallback?.fragment ?: FragmentFinder.findFragment(widget.view)
            fragment?.let { fragment ->
                Logger26.info(
                    "MatchItemComponent",
                    "unload MatchItemAssem and MatchBottomNoticeCard"
                )
                CoroutineLauncher5.unloadAssem(
                    fragment,
                    MatchBottomNoticeCard::class
                )
                CoroutineLauncher5.unloadAssem(
                    fragment,
                    MatchItemAssem::class
                )
            }
        }
        // Dropping the reference keeps later state changes from touching the view from this load.
        bottomContent = null
        if (matchWidget != null) {
            dataChannel?.VF2(this)
        }
    }

    /**
     * Hands the response straight to an existing item ability; otherwise it is posted on the
     * enter-room sync channel.
     */
    fun initMatchItemsWhenBattleStart(content: BattleInfoResponse) {
        Logger26.info("MatchItemComponent", "initMatchItemsWhenBattleStart")
        val assem = (matchWidget.widgetCallback?.fragment ?: FragmentFinder.findFragment(matchWidget.view))
            ?.vScope(null)?.ability(IMatchItemAbility::class.java, null)

        if (assem != null) {
            // The fragment and the ability are looked up again. If the fragment can no longer be
            // found, nothing is sent.
            val fragment = matchWidget.widgetCallback?.fragment
                ?: FragmentFinder.findFragment(matchWidget.view) ?: return
            fragment.vScope(null).ability(IMatchItemAbility::class.java, null)?.updateBattleInfo(content)
        } else {
            dataChannel?.Py0(BattleItemSyncEnterRoomChannel::class.java, content)
        }
    }

    override fun onLoad(widget: MatchBaseWidget) {
        loadMatchItemAssem()
        dataChannel?.YF2(
            WindowRecreateBattleInfoChannel::class.java,
            widget,
            AwS575S0100000_13(this, 1033)
        )
    }

    override fun onPunishState(event: MatchLayoutEvent) {
        val findViewById = bottomContent
        // Reports only when the bottom content is missing or not VISIBLE (0), so a repeated punish
        // state while the content is shown is not reported again.
        if (findViewById == null || findViewById.visibility != 0) {
            // Users are passed only for a LiveMatchModel event; otherwise null is passed.
            BattleReporter.report(if (event is LiveMatchModel) (event as? LiveMatchModel)?.users else null, false)
        }
        bottomContent?.let { ViewUtils5.setVisibility(0, it) }
    }

    override fun onStartState(event: MatchLayoutEvent) {
        val findViewById = bottomContent
        if (findViewById == null || findViewById.visibility != 0) {
            BattleReporter.report(if (event is LiveMatchModel) (event as? LiveMatchModel)?.users else null, false)
        }

        // Unlike the punish state, this does not set visibility directly; it posts a runnable on
        // the bottom content with a 1000 ms delay.
        bottomContent?.let { findViewById ->
            HandlerHook.viewPostDelay(findViewById, ItemDelayRunnable(this, 347), 1000L)
        }
    }

    /**
     * Returns as soon as the ability takes the response, and falls back to the sync channel only
     * when no fragment or ability is found.
     */
    fun dispatchBattleInfo(widget: BattleInfoResponse) {
        matchWidget?.let { matchWidget ->
            val fragment = matchWidget.widgetCallback?.fragment ?: FragmentFinder.findFragment(matchWidget.view)
            if (fragment != null) {
                fragment.vScope(null).ability(IMatchItemAbility::class.java, null)?.let { assem ->
                    assem.updateBattleInfo(widget)
                    return
                }
            }
        }
        dataChannel?.Py0(BattleItemSyncEnterRoomChannel::class.java, widget)
    }

    override fun onBattleInfo(widget: BattleInfoResponse, liveMatchModel: BattleInfoScene) {
        Logger26.info("MatchItemComponent", "onAudienceWindowStateReady")
        // The work moves to the main thread through a runnable holding this component, the
        // response and the scene.
        MainThreadHandler.post(ItemLoadRunnable(this, widget, liveMatchModel, 116))
    }

    override fun onBattleStateSync(i: Int, i2: Int, list: List<*>, list2: List<*>, list3: List<*>, list4: List<*>) {
    }

    override fun onDrawState(event: MatchLayoutEvent) {
    }

    override fun onMatchTypeChanged(matchType: MatchType) {
    }

    override fun onIMMessage(baseMessage: BaseMessage2) {
    }

    override fun onFinishState(event: MatchLayoutEvent) {
    }

    override fun onSettleState(event: MatchLayoutEvent) {
    }

    override fun onUserListChanged(list: List<MatchUser>, list2: List<MatchUser>?) {
        // Same size-change rule as the battle adapter: a first non-empty list refreshes the ids,
        // but a list of the same size as before does not.
        if (!list.isEmpty() && (list2 == null || list.size != list2.size)) {
            val userIds = list.map { it.uid }
            val widget = this.matchWidget ?: return
            val fragment = widget.widgetCallback?.fragment ?: FragmentFinder.findFragment(widget.view) ?: return
            val ability = fragment.vScope(null).ability(IMatchItemAbility::class.java, null) ?: return
            ability.refreshUserIds(userIds)
        }
    }

    override fun onAudienceInfo(matchEvent: MatchEvent, liveMatchModel: BattleInfoScene) {
        if (matchEvent is MatchEvent2) {
            dispatchBattleInfo(matchEvent.response)
            // Status 1 or 3 also runs the battle-start path, so the ability or the sync channel
            // receives the same response twice; any other status, or null, dispatches it once.
            val num = matchEvent.response.setting?.status
            if (num != null && (num == 1 || num == 3)) {
                initMatchItemsWhenBattleStart(matchEvent.response)
            }
        }
    }
}
