/*
 * Drives the rematch controls at the end of a battle: a countdown rematch view, a plain action
 * button and a Lynx guide button. onLoad looks up the three views and calls YF2 for
 * BattleDrawReMatchEvent and BattleReMatchEvent, whose blocks run showRematchButton and
 * showNormalRematchButton. It then hides the controls for non-anchors. Each show method returns
 * early when the widget has no view and first makes the lq9 container visible.
 * showLynxRematchButton hands the guide button a callback that picks one of the two show methods.
 * onUnload and dismiss hide the controls, and onUnload also calls VF2 on the channel.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.match.business.event.BattleDrawReMatchEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MatchRematchComponent : MatchWidgetController {
    private var dataChannel: DataChannel? = null
    private var widget: MatchBaseWidget? = null
    private var actionButton: LoadingIconButton? = null
    private var rematchView: RematchCountdownView? = null
    private var rematchGuideButton: RematchGuideButton? = null
    private var rematchButtonController: RematchButtonController? = null

    override fun onLoad(widget: MatchBaseWidget) {
        this.widget = widget
        this.dataChannel = widget.provideDataChannel()
        actionButton = widget.findViewById(R.id.cc0)
        rematchView = widget.findViewById(R.id.cby)
        rematchGuideButton = widget.findViewById(R.id.hts)

        // 初始化重新匹配按钮
        rematchView?.setOnRematchClickListener {
        }
        actionButton?.setOnClickListener {
        }
        Logger.debug("MatchRematchComponent", "Rematch Onload ")
        dataChannel?.YF2(BattleDrawReMatchEvent::class.java, this) {
            showRematchButton()
        }
        dataChannel?.YF2(BattleReMatchEvent::class.java, this) {
            showNormalRematchButton()
        }
        // Viewers start with all three rematch controls hidden.
        if (!dataChannel.isAnchor()) {
            actionButton?.visibility = View.GONE
            rematchView?.visibility = View.GONE
            rematchGuideButton?.setVisibility(false)
        }
    }

    override fun onShow(model: LiveMatchModel?) {
        Logger.debug("MatchRematchComponent", "battleResult model = ${model?.battleResult}")
        if (model != null) {
            val result: BattleTeamResult? = model.battleResult
            // Only a result of zero or more hides the controls for viewers; a null or negative
            // result leaves them as they are, and anchors are never changed here.
            if (result != null && result.result >= 0) {
                if (!dataChannel.isAnchor()) {
                    actionButton?.visibility = View.GONE
                    rematchView?.visibility = View.GONE
                }
            }
        }
    }

    override fun onUnload() {
        actionButton?.visibility = View.GONE
        rematchView?.visibility = View.GONE
        // onUnload destroys the guide button without calling setVisibility(false), while dismiss
        // hides it first.
        rematchGuideButton?.onDestroy()
        dataChannel?.VF2(this)
    }

    override fun dismiss() {
        actionButton?.visibility = View.GONE
        rematchView?.visibility = View.GONE
        rematchGuideButton?.setVisibility(false)
        rematchGuideButton?.onDestroy()
    }

    fun showRematchButton() {

        // Returns before touching any view when the widget has no root view.
        if (widget?.view == null) {
            return
        }
        val groupView = widget?.findViewById<ViewGroup>(R.id.lq9)
        // Writes visibility only when it differs; a missing container is skipped by the safe call.
        if (groupView?.visibility != View.VISIBLE) {
            groupView?.visibility = View.VISIBLE
        }
        rematchView?.visibility = View.VISIBLE

        // The listener is set before the duration read starts, so setDuration, which runs from
        // readDurationSetting's callback, always finds it in place.
        rematchView?.setCountDownListener(DrawOncemoreCountdownListener(this))
        DrawOncemoreDurationReader.readDurationSetting {
            rematchView?.setDuration(it)
        }
        val isMultiHost = MatchStateUtils.isMultiHostMatch()
        val teamState = LiveInteractServices.getLiveMatchService().getTeamState(false)
        // Reports state 0 with the multi-host flag and the current team users; a null team state
        // reports null users.
        BattleReporter.reportMatchState(0, isMultiHost, teamState?.teamUsers)
    }

    fun showNormalRematchButton() {
        Logger.info("MatchRematchComponent", "normal rematch button will show")
        if (widget?.view == null) {
            return
        }
        if (widget != null) {
            val groupView = widget?.findViewById<ViewGroup>(R.id.lq9)
            if (groupView?.visibility != View.VISIBLE) {
                groupView?.visibility = View.VISIBLE
            }
        }

        actionButton?.let { button ->
            HandlerHook.viewPost(button) {
                actionButton?.visibility = View.VISIBLE
            }
        }
    }

    fun showLynxRematchButton(drawNeedMoreDuration: Boolean): Boolean {
        val contentGuideInfo: CohostContentGuideInfo? = LiveInteractServices.getLiveMatchService().getTeamState(false)
                ?.cohostContentGuideInfo
        // Returns false before touching any view when Lynx is not available for this guide info,
        // including null guide info if the config rejects it.
        if (!LiveInteractServices.getHostAppContext().getLynxConfig().isLynxAvailable(contentGuideInfo)) {
            return false
        }
        Logger.info("MatchRematchComponent", "lynx rematch button will show")

        if (widget?.view == null) {
            return false
        }
        if (widget != null) {
            val groupView = widget?.findViewById<ViewGroup>(R.id.lq9)
            if (groupView?.visibility != View.VISIBLE) {
                groupView?.visibility = View.VISIBLE
            }
        }

        // With no guide info the container is still made visible and the method returns true, but
        // no guide is shown.
        if (contentGuideInfo != null) {
            val recommendedBattleType = contentGuideInfo.recommendedBattleType
            val button = rematchGuideButton

            button?.showLynxGuide(widget, recommendedBattleType, dataChannel) {
                // drawNeedMoreDuration picks the countdown rematch view when true and the plain
                // action button when false.
                if (drawNeedMoreDuration) {
                    showRematchButton()
                } else {
                    showNormalRematchButton()
                }
            }
            // In the draw case the guide button also runs its own countdown, fed by the same
            // duration setting as showRematchButton.
            if (drawNeedMoreDuration) {
                DrawOncemoreDurationReader.readDurationSetting { duration ->
                    rematchGuideButton?.startDrawOnceCountDown(duration)
                }
            }
        }
        return true
    }

    override fun onBattleInfo(battleInfoResponse: BattleInfoResponse) {

    }

    override fun reset() {

    }
}
