/*
 * Controls whether the AI commentary voice view is shown, and its top margin, inside a match
 * widget. onBind finds the view, sets up five WebP animation loaders one after another, installs
 * the click handling, hides the view and subscribes to data-channel events. After that, showModel
 * shows the view only when the match AI commentary service reports it is enabled. In this class
 * every visibility change goes through applyVisibility. It animates the change and, when the view
 * becomes visible, works out the top margin and reports the show. visibleRequested is set by
 * showModel and cleared by dismiss, onUnload and reset.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.match.business.event.BattleAICommentaryNoticeEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleAICommentaryPlayChannel
import com.bytedance.android.live.liveinteract.match.business.event.StreakVisibilityChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

/**
 * AI Commentary widget.
 *
 * Controls the visibility of the AI commentary voice view inside the match UI.
 * The visibility is re-applied whenever [showModel] is called.
 */
class AiCommentaryWidget(widget: MatchBaseWidget) : AfterAnimEndShowMatchComponent() {

    /**
     * Stays null until onBind finds the view. While it is null, applyVisibility and
     * updateTopMargin return without doing anything.
     */
    @JvmField
    var voiceView: AiCommentaryVoiceView? = null
    /**
     * Taken from the widget when the object is built. When it is null, onBind registers no
     * observers and onUnload skips removeObserver.
     */
    @JvmField
    val dataChannel: DataChannel?
    @JvmField
    var visibleRequested = false

    init {
        dataChannel = widget.dataChannel
    }

    /**
     * Hides the view.
     */
    override fun dismiss() {
        applyVisibility(View.GONE)
        visibleRequested = false
    }

    override fun onUnload() {
        // Explicitly hide and reset the view state on unload
        super.onUnload()
        // The view is hidden after super.onUnload runs, and then every observer registered with
        // this object as owner is removed.
        applyVisibility(View.GONE)
        dataChannel?.removeObserver(this)
        visibleRequested = false
    }

    override fun reset() {
        // animEnded is inherited from AfterAnimEndShowMatchComponent and is cleared together with
        // the show request.
        animEnded = false
        visibleRequested = false
        applyVisibility(View.GONE)
    }

    override fun onBind(widget: MatchBaseWidget) {
        super.onBind(widget)
        // If the id is not found, voiceView stays null. Loading and click setup are then skipped,
        // and later visibility calls do nothing.
        voiceView = widget.findViewById(R.id.v6d)
        val v = voiceView
        if (v != null) {
            Logger.info(
                "AICommentaryVoiceVisualisationView",
                "setWebpResources channel=tiktok_live_interaction_ai_commentary_resource, smallLoopFile=not_talking_cycle.webp, smallToBigTransitionFile=start_talking_transition.webp, bigToSmallTransitionFile=finish_talking_transition.webp, bigLoopFile=talking_cycle.webp"
            )
            // The file names are assigned to the view first because the loading chain below reads
            // them back from v. Each of its null checks therefore depends on these assignments.
            v.resourceChannel = "tiktok_live_interaction_ai_commentary_resource"
            v.smallLoopFile = "not_talking_cycle.webp"
            v.smallToBigTransitionFile = "start_talking_transition.webp"
            v.bigToSmallTransitionFile = "finish_talking_transition.webp"
            v.bigLoopFile = "talking_cycle.webp"
            v.entranceTransitionFile = "entrance_transition.webp"
            // The initial scale follows the talking state: talkingScale while isTalking is true,
            // otherwise idleScale. The same value is applied to both axes.
            val scale = if (v.isTalking) v.talkingScale else v.idleScale
            v.applyScaleX(scale)
            v.applyScaleY(scale)
            Logger.info("AICommentaryVoiceVisualisationView", "Initial scale applied target=$scale")
            Logger.info("AICommentaryVoiceVisualisationView", "loadAll, start")
            val resourceChannel = v.resourceChannel
            // Loaders are built in a nested chain: small loop, big loop, small-to-big,
            // big-to-small, entrance. A null channel or file name stops that loader and every
            // loader after it. For example, a null bigLoopFile leaves the transitions and the
            // entrance unloaded, and the finish log never runs.
            if (resourceChannel != null) {
                val smallLoopLoader = WebpAnimationLoader()
                smallLoopLoader.targetView = v.smallLoopView
                smallLoopLoader.channel = resourceChannel
                val smallLoopFile = v.smallLoopFile
                if (smallLoopFile != null) {
                    smallLoopLoader.fileName = smallLoopFile
                    // autoPlay is false, so no animation starts just because its loader finishes.
                    // Cache is enabled for each of the five loaders.
                    smallLoopLoader.autoPlay = false
                    smallLoopLoader.cacheEnabled = true
                    // The two loop files get loopCount Int.MAX_VALUE. The transition and entrance
                    // files below get 1.
                    smallLoopLoader.loopCount = Int.MAX_VALUE
                    // Each loader's listener receives its own index, 0 to 4 in the order the
                    // loaders are built. Each loader is also stored on the view.
                    smallLoopLoader.listener = VoiceViewLoadListener(v, 0)
                    v.smallLoopLoader = smallLoopLoader
                    smallLoopLoader.load()
                    val bigLoopLoader = WebpAnimationLoader()
                    bigLoopLoader.targetView = v.bigLoopView
                    bigLoopLoader.channel = resourceChannel
                    val bigLoopFile = v.bigLoopFile
                    if (bigLoopFile != null) {
                        bigLoopLoader.fileName = bigLoopFile
                        bigLoopLoader.autoPlay = false
                        bigLoopLoader.cacheEnabled = true
                        bigLoopLoader.loopCount = Int.MAX_VALUE
                        bigLoopLoader.listener = VoiceViewLoadListener(v, 1)
                        v.bigLoopLoader = bigLoopLoader
                        bigLoopLoader.load()
                        val smallToBigLoader = WebpAnimationLoader()
                        smallToBigLoader.targetView = v.smallToBigView
                        smallToBigLoader.channel = resourceChannel
                        val smallToBigFile = v.smallToBigTransitionFile
                        if (smallToBigFile != null) {
                            smallToBigLoader.fileName = smallToBigFile
                            smallToBigLoader.autoPlay = false
                            smallToBigLoader.cacheEnabled = true
                            smallToBigLoader.loopCount = 1
                            smallToBigLoader.listener = VoiceViewLoadListener(v, 2)
                            v.smallToBigLoader = smallToBigLoader
                            smallToBigLoader.load()
                            val bigToSmallLoader = WebpAnimationLoader()
                            bigToSmallLoader.targetView = v.bigToSmallView
                            bigToSmallLoader.channel = resourceChannel
                            val bigToSmallFile = v.bigToSmallTransitionFile
                            if (bigToSmallFile != null) {
                                bigToSmallLoader.fileName = bigToSmallFile
                                bigToSmallLoader.autoPlay = false
                                bigToSmallLoader.cacheEnabled = true
                                bigToSmallLoader.loopCount = 1
                                bigToSmallLoader.listener = VoiceViewLoadListener(v, 3)
                                v.bigToSmallLoader = bigToSmallLoader
                                bigToSmallLoader.load()
                                val entranceLoader = WebpAnimationLoader()
                                entranceLoader.targetView = v.entranceView
                                entranceLoader.channel = resourceChannel
                                val entranceFile = v.entranceTransitionFile
                                if (entranceFile != null) {
                                    entranceLoader.fileName = entranceFile
                                    entranceLoader.autoPlay = false
                                    entranceLoader.cacheEnabled = true
                                    entranceLoader.loopCount = 1
                                    entranceLoader.listener = VoiceViewLoadListener(v, 4)
                                    v.entranceLoader = entranceLoader
                                    entranceLoader.load()
                                    Logger.info("AICommentaryVoiceVisualisationView", "loadAll, finish")
                                }
                            }
                        }
                    }
                }
            }
        }
        val clickView: View? = voiceView
        if (clickView != null) {
            val listener = View.OnClickListener {
                // A click passes the clicked view's context to
                // AiCommentaryDeepLinkRouter.handleVoiceViewClick.
                AiCommentaryDeepLinkRouter.handleVoiceViewClick(it.context)
            }
            val wrappedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
            val trackingListener = TrackingClickListener(wrappedListener)
            // In offline mode, the view listener is injected before the click listener is set.
            if (OfflineMode.INSTANCE.isOffline()) {
                ViewListenerInjector.INSTANCE.injectViewListener(clickView)
            }
            clickView.setOnClickListener(trackingListener)
        }
        // The view starts hidden after binding. It becomes visible only through showModel.
        applyVisibility(View.GONE)

        dataChannel?.let { channel ->
            channel.observeEvent(
                BattleAICommentaryPlayChannel::class.java,
                this
            ) { _ ->
            }

            // Only the "ai_voice_error" notice type hides the view. Other notice types are
            // ignored, and visibleRequested is left as it is.
            channel.observeEvent(
                BattleAICommentaryNoticeEvent::class.java,
                this
            ) { event ->
                if (event.eventType == "ai_voice_error") {
                    applyVisibility(View.GONE)
                }
            }

            // Streak visibility changes switch the 30dp margin. updateTopMargin drops the change
            // if the view is not currently visible.
            channel.observeEvent(
                StreakVisibilityChangeEvent::class.java,
                this
            ) { event ->
                updateTopMargin(event.has())
            }
        }
    }

    override fun updateModel(model: LiveMatchModel) {
        super.updateModel(model)
    }

    override fun showModel(model: LiveMatchModel) {
        // The request is recorded even when the service is disabled and the view stays hidden.
        visibleRequested = true
        val service = LiveInteractServices.getMatchAICommentaryService()
        if (service.isEnabled()) {
            applyVisibility(View.VISIBLE)
        } else {
             applyVisibility(View.GONE)
        }
    }

    fun applyVisibility(visibility: Int) {
        val targetView = voiceView ?: return
        // The method returns early when nothing changes, so no animation, margin update or show
        // report happens twice. For example, a second showModel while the view is visible stops
        // here.
        if (targetView.visibility == visibility) return
        // The old value is captured before assignment so the animator receives both the previous
        // and the new visibility.
        val beforeVisibility = targetView.visibility
        targetView.visibility = visibility
        VisibilityAnimator.animateVisibility(beforeVisibility, visibility, targetView)
        if (visibility == View.VISIBLE) {
            // With more than two hosts and no league badge, the margin is kept only while the owner's combo count is shown
            var withTopMargin = true
            // The margin defaults to on. With three or more linked users and no league badge, it
            // stays on only if the room owner's combo entry has comboCount above 0 or
            // hideComboCountOnStart is not true. Example: three users, no badge, owner comboCount
            // 0 and the flag true gives no margin. The same case with the flag false or null keeps
            // the margin.
            if (LiveInteractServices.getMultiHostService().getLinkedUsers(true).size > 2 &&
                !LeagueBadgeUtil.isShowingLeagueBadge()
            ) {
                withTopMargin = false
                // If there is no room, no owner, no current battle or no owner entry in the combo
                // map, withTopMargin stays false.
                val room = DataChannelGlobal.INSTANCE.get(RoomChannel::class.java) as Room?
                val owner = room?.owner
                if (owner != null) {
                    val ownerId = owner.id
                    val comboInfoMap = LiveInteractServices.getBattleService().getCurrentBattle(false)
                        ?.getComboInfoMap()
                    if (comboInfoMap != null) {
                        for ((userId, comboInfo) in comboInfoMap) {
                            if (userId == ownerId) {
                                // Comparing with != true means a missing battle or missing flags
                                // counts as not hiding, so the margin is kept.
                                withTopMargin = comboInfo.comboCount > 0L ||
                                    LiveInteractServices.getBattleService().getCurrentBattle(false)
                                        ?.getFeatureFlags()?.hideComboCountOnStart != true
                                break
                            }
                        }
                    }
                }
            }
            updateTopMargin(withTopMargin)
            // The show is reported only on a change to VISIBLE, because unchanged calls returned
            // early above.
            BattleReporter.INSTANCE.reportShown(dataChannel, false)
        }
    }

    fun updateTopMargin(withMargin: Boolean) {
        val view = voiceView ?: return
        // Margins apply only to a visible view. A change that arrives while the view is hidden is
        // lost, and applyVisibility works out the margin again when the view is shown.
        if (view.visibility != View.VISIBLE) return
        val marginDp = if (withMargin) 30.0F else 0.0F
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val topMargin = DisplayUtils3.dpToPx(marginDp).toInt()
            // Layout is requested only when the pixel margin actually differs, which avoids extra
            // layout passes.
            if (layoutParams.topMargin != topMargin) {
                layoutParams.topMargin = topMargin
                view.markAttached()
                // The changed params are assigned again and layout is requested so the new top
                // margin takes effect.
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }
}
