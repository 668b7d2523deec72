/*
 * Shows a guide bubble that leads to a live room, in one of two forms chosen by scene. For the
 * five scenes in isSupportedScene, showAt builds a tooltip on anchorView into guideDialog and then
 * either hands it to the jump tracker or shows it directly. For any other scene it lays the room
 * owner's avatar over the anchor and cross-fades the two. isShowing and dismiss follow the same
 * split, fadeSwap reverses the cross-fade, and recordShowTime stores the next show time in the
 * cold start room config. The caller sets anchorView, plus room for the avatar form, before
 * showAt.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.findActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.getSafContainerHost
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R

import clickwrap.ClickListenerWrapper

import app.ui.click3.TrackingClickListener

class BubbleState(
    context: HostActivity,
    var scene: String,
    val sceneTag: String,
) : PopupItem {
    val context: Context = context
    /**
     * Built only by showAt in supported scenes. In those scenes isShowing and dismiss act on it.
     */
    var guideDialog: Popup2? = null
    var room: Room? = null
    /**
     * Set to true by reportClick and by a tap on the avatar.
     */
    var clicked = false
    /**
     * The view the tooltip is anchored on. In the avatar form it is faded out, and its layout
     * params and parent are reused for the overlay.
     */
    var anchorView: View? = null
    /**
     * The overlay added next to anchorView. fadeSwap removes it and clears this field only if the
     * field still holds that same instance.
     */
    var avatarView: ImageModelFrameLayout? = null
    val guideEntries = ArrayList<GuideEntry>()
    /**
     * Computed from this instance on the first read of guideKey, with no locking, so that first
     * read must not race across threads.
     */
    val guideKeyLazy = lazy(LazyThreadSafetyMode.NONE, GuideKeyInitializer(this))
    val guideKey: String get() = guideKeyLazy.value
    val guideLazy = lazy(PreviewKevaRepoSupplier2())
    val contextLazy = lazy { context }

    /**
     * 是否支持该场景
     */
    fun isSupportedScene(): Boolean =
        scene == "coldstart" || scene == "newfollow"
                || scene == "toplive_core"
                || scene == "social_core"
                || scene == "game_core"

    /**
     * Supported scenes report the tooltip's state, or false while none has been built. Other
     * scenes count the avatar overlay as showing when it is visible.
     */
    override fun isShowing(): Boolean = if (isSupportedScene()) guideDialog?.isShowing() ?: false
    else CommonExtensions.isVisible(avatarView)

    /**
     * x and y are offsets for the tooltip placement. In both forms nothing happens when anchorView
     * is null.
     */
    override fun showAt(
        x: Int,
        y: Int
    ) {
        if (isSupportedScene()) {
            // These three scenes get a tooltip with fixed text and a fixed five-second duration.
            // coldstart and newfollow take the else branch, which uses a custom content view and a
            // configurable duration.
            if (scene == "social_core"
                || scene == "toplive_core"
                || scene == "game_core"
            ) {
                anchorView?.run {
                    val location = IntArray(2)
                    guideDialog = TooltipBuilder2(
                        this@BubbleState.context
                    ).apply {
                        config.anchor = this@run
                        setOffset(
                            x + location[0], y + location[1]
                        )
                        config.position = TooltipPosition.BOTTOM
                        setText(R.string.xu1)
                        config.duration = 5000L
                        config.dismissOnTouch = false
                        // On show, this sends a push-show event and then the guide show event with
                        // room and sceneTag.
                        PopupTrackingUtils.setShowTracking(
                            this,
                            guideKey,
                            mob = true
                        ) {
                            LiveEventFactory.createEvent("livesdk_push_show").apply {
                                put("guide_to_live_other_page", "push_id")
                            }.send()
                            reportShow(room, guideKey, sceneTag)
                        }
                        // On dismiss, recordShowTime(true) saves the room and sets the next show
                        // time one full guide timeout ahead.
                        PopupTrackingUtils.setDismissTracking(
                            this,
                            guideKey,
                            TabType15.TOP_LIVE
                        ) {
                            recordShowTime(true)
                        }
                        // A click reports jump_to_live, which also sets clicked.
                        PopupTrackingUtils.setClickTracking(this, guideKey, TabType15.TOP_LIVE) {
                            reportClick(room, guideKey, sceneTag, "jump_to_live")
                        }
                    }.build()
                }
            } else {
                // newfollow uses its own message. coldstart uses R.string.ndx, or an empty message
                // when that string is empty text.
                val message = if (scene == "newfollow") {
                    context.getString(R.string.xte)
                } else {
                    if (CommonExtensions.isEmptyText(context.getString(R.string.ndx))) "" else context.getString(R.string.ndx)
                }
                anchorView?.run {
                    val location = IntArray(2)
                    guideDialog = PopupBuilder2(
                        contextLazy.value
                    ).apply {
                        config.anchor = this@run
                        setOffset(
                            x + location[0], y + location[1]
                        )
                        // The content view carries the message colored by attribute nc, a custom
                        // image, and the medium size.
                        config.content = TuxTooltipView(contextLazy.value).apply {
                            setMessageWithColor(message, R.attr.nc)
                            setCustomImage { true }
                            setSize(TooltipSize.MEDIUM)
                        }
                        setStyle(R.attr.nb)
                        // DpConverter converts 8 to pixels, and the result is rounded to an int.
                        config.padding = NumberUtils.roundToInt(DpConverter.toPx(8))
                        config.position = TooltipPosition.BOTTOM
                        // This is the same timeout that recordShowTime adds after a completed
                        // show.
                        config.duration = GuideTimeoutConfig.getTimeoutMillis()
                        config.dismissOnTouch = false
                        PopupTrackingUtils.setShowTracking(
                            this,
                            guideKey,
                            mob = true
                        ) {
                            LiveEventFactory.createEvent("livesdk_push_show").apply {
                                put("guide_to_live_other_page", "push_id")
                            }.send()
                            reportShow(room, guideKey, sceneTag)
                        }
                        PopupTrackingUtils.setDismissTracking(
                            this,
                            guideKey,
                            TabType15.TOP_LIVE
                        ) {
                            recordShowTime(true)
                        }
                        PopupTrackingUtils.setClickTracking(this, guideKey, TabType15.TOP_LIVE) {
                            reportClick(room, guideKey, sceneTag, "jump_to_live")
                        }
                        // 多容器 SAF 支持
                        if (SAFHelper.isSafEnabled()) {
                            // With SAF on, the tooltip is placed in the nearest SAF container's
                            // root view when that view is a ViewGroup. Otherwise the builder keeps
                            // its default container.
                            anchorView?.let { anchor ->
                                val safContainer = anchor.findSafContainerView()
                                if (safContainer is ViewGroup) {
                                    config.container = safContainer
                                }
                            }
                        }
                    }.build()
                }
            }
            // When the new jump flow is on and the key is non-empty, the tracker receives a show
            // task carrying the dialog, and this class does not call show. An empty key always
            // falls back to the direct path.
            if (FeatureToggles.isNewJumpEnabled() && guideKey.isNotEmpty()) {
                LiveTracker2.tracker.trackJump(
                    PopupShowTask(
                        key = guideKey,
                        tab = TabType15.TOP_LIVE,
                        needShow = true,
                        duration = 5000L,
                        jumpType = PopupJumpType.JUMP_NEW_PAGE,
                        dialog = guideDialog,
                    ),
                    null
                )
            } else {
                // guideDialog is still null here if anchorView was null, so show is skipped in
                // that case.
                LiveTracker2.tracker.trackShow(guideDialog, guideKey)
                guideDialog?.show()
            }
        } else {
            anchorView?.run {
                // Leaves showAt without drawing anything when the room owner has no avatar thumb.
                val imageModel = room?.owner?.getAvatarThumb() ?: return
                // The cast throws unless the anchor has FrameLayout params. The copy gives the
                // overlay the same size and gravity without sharing the params object.
                val layoutParamsT = this.layoutParams as FrameLayout.LayoutParams
                val layoutParams = FrameLayout.LayoutParams(layoutParamsT)
                avatarView =
                    ImageModelFrameLayout(this.context).apply {
                        // The padding centers the avatar in the anchor's box. For example, a 120
                        // by 100 px anchor with an 84 px avatar gets 18 px on the sides and 8 px
                        // at the top and bottom.
                        val size = DimenUtils.dpToPx(28.0)
                        val padding =
                            (layoutParams.width - size) / 2
                        val verticalPadding = (layoutParams.height - size) / 2
                        setPadding(padding, verticalPadding, padding, verticalPadding)
                        setImageModel(imageModel)
                        // A tap enters the room, sets the first-enter source, and records a short
                        // cooldown via recordShowTime(false). It then reports the click and fades
                        // the avatar out at once.
                        val clickListener = View.OnClickListener {
                            clicked = true
                            LaunchFeedLiveUtils.feedPresenterLiveAction(
                                context,
                                room,
                                ThirdLiveEnterSource15.SPECIFIC_LIVE,
                                scene
                            )
                            EnterInfo2.setFirstEnterFrom("guide_to_live")
                            recordShowTime(false)
                            reportClick(room, guideKey, sceneTag, "jump_to_live")
                            fadeSwap(0L)
                        }
                        // ClickListenerWrapper wraps the listener only when ClickWrapConfig is
                        // enabled. TrackingClickListener is always the outermost layer.
                        val wrappedListener =
                            if (ClickWrapConfig.enabled) ClickListenerWrapper(clickListener) else clickListener
                        val trackingListener = TrackingClickListener(wrappedListener)
                        if (OfflineState.instance.isOffline()) {
                            ViewListenerInjector.instance.injectViewListener(this)
                        }
                        setOnClickListener(trackingListener)
                    }
                // The cast throws if the anchor's parent is not a ViewGroup. The avatar joins that
                // parent with the copied params and is added last, so it sits over the anchor.
                val parent = this.parent as ViewGroup
                ViewUtils5.attachTo(
                    avatarView,
                    parent
                )
                parent.addView(
                    avatarView, layoutParams
                )
                // Cross-fade over 300 ms: the avatar goes from alpha 0 to 1 while the anchor goes
                // from 1 to 0.
                val as1 = ObjectAnimator.ofFloat(
                    avatarView, View.ALPHA, 0f, 1f
                ).setDuration(300)
                val as2 = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).setDuration(300)
                AnimatorSet().apply {
                    playTogether(as1, as2)
                    addListener(object : AnimatorListenerAdapter() {
                        // When the fade-in ends, the next show time is set one timeout ahead.
                        // fadeSwap is then scheduled to reverse the swap after that same timeout.
                        override fun onAnimationEnd(animation: Animator) {
                            recordShowTime(true)
                            fadeSwap(GuideTimeoutConfig.getTimeoutMillis())
                        }
                    })
                    start()
                }
            }
        }
    }

    // 查找 SAF 容器 Fragment 的根 View
    private fun View.findSafContainerView(): View? {
        // Lookup order: first the SAF host's current container, then a check that the activity
        // allows SAF, then a walk up the fragment chain.
        val current = getSafContainerHost(this.context)?.currentContainer()
        if (current != null) {
            // The cast throws if the current container is not a Fragment. The returned view can be
            // null.
            return (current as Fragment).view
        }
        if (findActivity(this.context) != null) {
            val activity = findActivity(this.context)
            // With the rollout setting on, any SafActivity qualifies; otherwise its enableSAF flag
            // must also be true. A found activity that fails this check ends the search with null.
            if (if (SafRolloutSetting.isEnabled()) activity !is SafActivity
                else activity !is SafActivity || !activity.enableSAF
            ) {
                return null
            }
        }
        // Walks outward from the view's own fragment through parentFragment and returns the view
        // of the first SafContainerFragment.
        var fragment: Fragment? = FragmentLookup.findFragment(this)
        if (fragment != null) {
            val activity = fragment.context?.let { findActivity(it) }
            if (if (SafRolloutSetting.isEnabled()) activity is SafActivity
                else activity is SafActivity && activity.enableSAF
            ) {
                while (fragment != null) {
                    if (fragment is SafContainerFragment) {
                        return fragment.view
                    }
                    fragment = fragment.parentFragment
                }
            }
        }
        return null
    }

    /**
     * Mirrors isShowing: supported scenes dismiss the tooltip, and other scenes fade the avatar
     * back to the anchor immediately.
     */
    override fun dismiss() {
        if (isSupportedScene()) {
            guideDialog?.dismiss()
        } else {
            fadeSwap(0L)
        }
    }

    /**
     * When isComplete is true, the next time is now plus the guide timeout and the room is saved.
     * When false, it is now plus the interval in seconds times 1000, so an interval of 30 gives
     * now plus 30000 ms.
     */
    fun recordShowTime(isComplete: Boolean) {
        val timeMS =
            System.currentTimeMillis() + (if (isComplete) GuideTimeoutConfig.getTimeoutMillis() else (GuideIntervalSettings.intervalLazy.value as Number).toInt() * 1000L)
        // Nothing is stored when there is no room source. Otherwise the source must be a
        // ColdStartRoomSource, or the cast throws.
        ServiceManager.get().getService(ILiveOuterService::class.java).feedService().coldStartManager().roomSource()
            ?.let { provider ->
                val room = if (isComplete) room else null
                val guideScene = sceneTag
                // newfollow writes the follow scene config. Every other scene, including the three
                // core scenes, writes the cold start config.
                val sceneKey =
                    if (scene == "newfollow") RoomScene.FOLLOW_SCENE else RoomScene.COLD_START
                val roomConfigs = (provider as ColdStartRoomSource).roomConfigs()
                // A missing config is created with 7 as its second argument and kept in the map,
                // so later calls update the same object.
                val config = roomConfigs.getOrPut(sceneKey.key) { RoomGuideConfig(sceneKey.key, 7) }
                if (room != null) {
                    config.bubbleRoom = room
                }
                config.showTime = timeMS
                config.guideScene = guideScene
            }
    }

    /**
     * Reverses the swap after delay ms: the avatar fades to 0 and the anchor to 1 over 300 ms,
     * then the avatar is removed. Nothing happens unless both anchorView and avatarView are set.
     */
    fun fadeSwap(delay: Long) {
        anchorView?.run {
            val r2 = avatarView ?: return
            val as1 = ObjectAnimator.ofFloat(r2, View.ALPHA, 1f, 0f).setDuration(300)
            val as2 = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(300)
            AnimatorSet().apply {
                playTogether(as1, as2)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@run.alpha = 1f
                        (r2.parent as? ViewGroup)?.removeView(r2)
                        // The identity check stops this older animation from clearing a newer
                        // avatar created by a later showAt.
                        if (this@BubbleState.avatarView === r2) {
                            this@BubbleState.avatarView = null
                        }
                    }
                })
                startDelay = delay
                start()
            }
        }
    }

    companion object {
        /**
         * Callable without an instance. put takes the value first and the key second. follow_scene
         * is added only when the tag is present, and the room and anchor ids only when room is
         * present.
         */
        @JvmStatic
        fun reportShow(
            room: Room?,
            scene: String,
            sceneTag: String?
        ) {
            LiveEventFactory.createEvent("livesdk_toplive_following_live_guide_show")
                .apply {
                    put(scene, "guide_scene")
                    put(
                        ContentTypeProvider.getPageType(),
                        "content_type"
                    )
                    sceneTag?.let { tag -> put(tag, "follow_scene") }
                    room?.let {
                        put(it.id, "room_id")
                        put(it.ownerUserId, "anchor_id")
                    }
                }.send()
        }
    }

    /**
     * Unlike reportShow, this always puts room_id and anchor_id, as null when room is null. It
     * also sets clicked.
     */
    fun reportClick(
        room: Room?,
        scene: String,
        sceneTag: String?,
        clickType: String
    ) {
        clicked = true
        LiveEventFactory.createEvent("livesdk_toplive_following_live_guide_click")
            .apply {
                sceneTag?.let { tag -> put(tag, "follow_scene") }
                put(clickType, "click_type")
                put(scene, "guide_scene")
                put(
                    ContentTypeProvider.getPageType(),
                    "content_type"
                )
                put(room?.id, "room_id")
                put(room?.ownerUserId, "anchor_id")
            }.send()
    }
}
