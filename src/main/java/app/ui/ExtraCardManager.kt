/*
 * Slides a widget card over a container and tracks whether the card counts as shown. loadWidget
 * attaches the lazily built SwipeDismissContainer and loads the widget into its WidgetContainer
 * child. Showing and hiding take one of two paths. On the promote-gesture path, a 0–1 progress
 * value drives every child's translationY and settles into showCard or hideCard. Otherwise
 * AnimatorSets move the views. reconcileState turns card and host visibility into SHOWN or
 * DISMISSED and notifies the fragment once per change.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.forEach
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteLynxWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.dataChannel.GoLiveCardShowing
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEasyExitCardConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePromoteCardGestureOptimize
import com.bytedance.android.widget.WidgetManager
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.math.abs

/**
 * Context and container are fixed for the manager's life; the card view is only created on first
 * use of cardView.
 */
public abstract class AbsLiveExtraCardManager(
    protected val context: Context,
    protected val container: ViewGroup
) {
    private companion object {
        const val TAG = "ILiveExtraCardManager"
    }

    protected var widgetManager: WidgetManager? = null
    /**
     * Null until the first show or release; true after a full release, false after a show or a
     * gesture-path hide.
     */
    protected var released: Boolean? = null
    protected var currentWidget: ILiveNewStyleCardWidget? = null
    /**
     * Reset by loadWidget and set by updateVisibility, where false enables the progress-driven
     * branch for promote-gesture cards.
     */
    protected var animationEnabled: Boolean = false
    var cardVisible: Boolean = false

    internal var visibilityListener: ((Boolean) -> Unit)? = null

    /**
     * Notified when the card becomes SHOWN and used on dismiss to unmute and clear
     * GoLiveCardShowing; cleared on release.
     */
    internal var fragmentRef: CardFragmentRef? = null

    /**
     * hostUserVisible and cardFullyShown are the inputs of reconcileState and cardState its
     * result, which changes only when their combination flips.
     */
    private var hostUserVisible: Boolean = false
    private var cardFullyShown: Boolean = false
    private var cardState: PanelState = PanelState.DISMISSED

    private var progressAnimator: ValueAnimator? = null
    /**
     * 0 means the card sits one container height below its rest position, 1 means it rests at 0;
     * applyProgress keeps it within 0..1.
     */
    private var animProgress: Float = 0f

    private val easyExitConfig: LiveEasyExitCardConfig by lazy { EasyExitCardSettings.getValue() }

    private val cardViewLazy = lazy { SwipeDismissContainer(context) }

    val cardView: SwipeDismissContainer
        get() = cardViewLazy.value

    val containerHeight: Float get() = container.height.toFloat()

    protected val animDuration: Long = 300L

    /**
     * Chooses the progress-driven path over the AnimatorSet path in releaseCard, updateVisibility
     * and showCardAnimated.
     */
    val usesPromoteGesture: Boolean
        get() = currentWidget is LivePromoteParentWidget && LivePromoteCardGestureOptimize.enable()

    /**
     * Parks the card one container height below so a later show starts from there; the -1 sizes
     * mean MATCH_PARENT.
     */
    open fun loadWidget(widget: ILiveNewStyleCardWidget, manager: RecyclableWidgetManager) {
        this.animationEnabled = false
        // Adding a view that already has a parent throws, so the card is only added when not
        // already here.
        if (cardView.parent != container)
            container.addView(cardView, -1, -1)
        cardView.run { resetView(); translationY = containerHeight }

        // Reuse the WidgetContainer already hosted by the card view, or create a new one
        val findChildHolder = cardView.children.firstOrNull()
            ?.let { if (it is WidgetContainer) it else null }

        // A new container needs a generated id because the widget is loaded by that id below.
        val containerView = if (findChildHolder is WidgetContainer) findChildHolder else {
            WidgetContainer(context).apply {
                id = View.generateViewId()
            }.also {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(cardView, null)
                cardView.removeAllViews()
                cardView.addView(it)
            }
        }

        manager.load(containerView.id, widget)

        this.widgetManager = manager
        this.currentWidget = widget
        // Reset without reconcileState, so no dismiss side effects run, and with hostUserVisible
        // false the next onHostVisibilityChanged(true) is not dropped as a repeat.
        this.cardFullyShown = false
        hostUserVisible = false
        cardState = PanelState.DISMISSED

        currentWidget?.callback = {
            releaseCard()
        }
    }

    /**
     * cardState only becomes SHOWN if the host is also visible; onShow reaches only widgets that
     * implement FinishableCardWidget.
     */
    fun showCard(animState: CardShowAnimState) {
        cardFullyShown = true
        cardVisible = true
        visibilityListener?.invoke(true)
        reconcileState(animState)
        (currentWidget as? FinishableCardWidget?)?.onShow()
    }

    fun hideCard(animState: CardShowAnimState) {
        cardFullyShown = false
        cardVisible = false
        visibilityListener?.invoke(false)
        reconcileState(animState)
    }

    fun onHostVisibilityChanged(userVisible: Boolean) {
        Logger.logInfo(
            TAG,
            "onHostVisibilityChanged" +
                " visible=$userVisible hostUserVisible=$hostUserVisible" +
                " cardFullyShown=$cardFullyShown state=$cardState"
        )
        if (hostUserVisible == userVisible) return
        hostUserVisible = userVisible
        reconcileState(CardShowAnimState.HOST_VISIBILITY_CHANGED)
    }

    fun reconcileState(animState: CardShowAnimState) {
        Logger.logInfo(
            TAG,
            "reconcile before reason=$animState" +
                " hostUserVisible=$hostUserVisible cardFullyShown=$cardFullyShown" +
                " state=$cardState"
        )
        // Example: host visible and card fully shown while DISMISSED notifies the fragment and
        // sets SHOWN; if the host then hides, the dismiss branch runs once.
        val shouldShow = hostUserVisible && cardFullyShown
        if (shouldShow) {
            if (cardState != PanelState.SHOWN) {
                fragmentRef?.notifyShown()
                cardState = PanelState.SHOWN
            }
        } else {
            if (cardState != PanelState.DISMISSED) {
                val ref = fragmentRef
                if (ref != null) {
                    loggerW("LivePlayFragment", "onCardDismiss: fragment hs = ${ref.fragment.hashCode()}")
                    val activeManager = ref.fragment.activeCardManager
                    // Unmutes unless the fragment's active manager is a promote-gesture card that
                    // is still fully shown, in which case sound stays muted.
                    if (activeManager == null || !activeManager.usesPromoteGesture || !activeManager.cardFullyShown) {
                        ref.fragment.loggerHolder?.run {
                            ref.muted = false
                            this.setMuteNew(false, "dismiss extra card")
                            ref.fragment.loggerHolder.unRegisterMuteFilter(ref.muteFilter)
                        }
                    }
                    // Cleared on every dismiss that has a fragment, whatever the mute decision
                    // was.
                    ref.fragment.dataChannel?.put(GoLiveCardShowing::class.java, false)
                }
                cardState = PanelState.DISMISSED
            }
        }
        Logger.logInfo(
            TAG,
            "reconcile reason=$animState hostUserVisible=$hostUserVisible" +
                " cardFullyShown=$cardFullyShown state=$cardState"
        )
    }

    /**
     * The gesture path keeps the widget loaded and only snaps progress to 0 and hides; the other
     * path detaches and unloads but, unlike releaseCardNow, does not call hideCard, so cardVisible
     * and cardState keep their values.
     */
    fun releaseCard() {
        if (usesPromoteGesture) {
            progressAnimator?.cancel()
            applyProgress(0f)
            released = false
            hideCard(CardShowAnimState.RELEASE_OR_DELETE)
            return
        }
        val v = cardView
        val lastState = v.visibility
        v.visibility = View.GONE
        VisibilityAnimator.applyVisibility(lastState, View.GONE, v)

        // reset swipe dismiss container and translation for next use
        cardView.run { resetView(); translationY = 0f }

        Logger.logDebug(TAG, "releaseCard")
        cardView.removeFromParent(container)
        // Unloaded before currentWidget is nulled, since unload needs the reference.
        widgetManager?.unload(currentWidget)
        currentWidget = null
        fragmentRef = null
        released = true

        if (easyExitConfig.reuseExtraCardContainer) {
            val view = cardView
            val list = ExtraCardContainerPool.containers
            // Pooling happens only when the easy-exit config enables it, and the contains check
            // keeps the same view from entering the pool twice.
            if (!list.contains(view)) {
                view.reset()
                list.add(view)
            }
        }
        if (currentWidget is LivePromoteLynxWidget) {
            PendingGuideStateStore.flushPending()
        }
    }

    fun updateVisibility(extraCardLoaded: Boolean, animationEnabled: Boolean) {
        this.animationEnabled = animationEnabled
        // For a promote-gesture card with animation off, a loaded card animates to progress 0
        // keeping its widget and an unloaded one snaps to 0; with animation on, the paths below
        // run instead.
        if (usesPromoteGesture && !animationEnabled) {
            if (extraCardLoaded) {
                animateProgressTo(0f, settled = { released = false })
            } else {
                progressAnimator?.cancel()
                applyProgress(0f)
                released = false
                hideCard(CardShowAnimState.RELEASE_OR_DELETE)
            }
            return
        }
        // early return if no need for animation
        if (!extraCardLoaded) {
            container.forEach {
                it.translationY = 0f
            }
            releaseCardNow()
            return
        }

        // Example: with height 1200 the card moves from 0 to 1200 while each sibling returns from
        // its current offset, say -1200, to 0, all over 300 ms.
        val anims = mutableListOf<Animator>()

        container.forEach {
            // hide current view
            if (it == cardView) {
                anims += ObjectAnimator.ofFloat(
                    it,
                    View.TRANSLATION_Y,
                    0f,
                    containerHeight
                )
            } else {
                anims += ObjectAnimator.ofFloat(
                    it,
                    View.TRANSLATION_Y,
                    it.translationY,
                    0f
                )
            }
        }

        AnimatorSet().apply {
            playTogether(anims)
            this.duration = animDuration
            addListener(HideAnimationListener(this@AbsLiveExtraCardManager))
        }.start()
    }

    fun releaseCardNow() {
        Logger.logDebug(TAG, "releaseCard")
        cardView.removeFromParent(container)
        widgetManager?.unload(currentWidget)
        currentWidget = null
        // hideCard runs after currentWidget is nulled but before fragmentRef is cleared, so the
        // dismissal still reaches the fragment.
        hideCard(CardShowAnimState.RELEASE_OR_DELETE)
        fragmentRef = null
        released = true

        if (easyExitConfig.reuseExtraCardContainer) {
            val view = cardView
            val list = ExtraCardContainerPool.containers
            if (!list.contains(view)) {
                view.reset()
                list.add(view)
            }
        }
        if (currentWidget is LivePromoteLynxWidget) {
            PendingGuideStateStore.flushPending()
        }
    }

    fun showCardAnimated() {
        // showCard comes from settling at progress 1; disallowing interception keeps ancestors
        // from taking the card's touch events.
        if (usesPromoteGesture) {
            animateProgressTo(1f, settled = {})
            cardView.dismissListeners.clear()
            cardView.dismissListeners += CardManagerCloseCallbackA(this)
            cardView.parent.requestDisallowInterceptTouchEvent(true)
            released = false
            return
        }
        val anims = mutableListOf<Animator>()
        container.forEach {
            if (it == cardView) {
                anims += ObjectAnimator.ofFloat(
                    it,
                    View.TRANSLATION_Y,
                    containerHeight,
                    0f
                )
            } else {
                // move the other views up out of the card's way
                if (currentWidget is LivePromoteParentWidget) {
                    anims += ObjectAnimator.ofFloat(
                        it,
                        View.TRANSLATION_Y,
                        0f,
                        -containerHeight - DisplayUtils.getStatusBarHeight()
                    )
                } else {
                    anims += ObjectAnimator.ofFloat(
                        it,
                        View.TRANSLATION_Y,
                        0f,
                        -containerHeight
                    )
                }
            }
        }

        AnimatorSet().apply {
            playTogether(anims)
            this.duration = animDuration

            addListener(ShowAnimationListener(this@AbsLiveExtraCardManager))
        }.start()
        // Clearing first leaves exactly one dismiss listener per show; it is registered at once,
        // not when the animation ends.
        cardView.dismissListeners.clear()
        cardView.dismissListeners += CardManagerCloseCallbackB(this)
        cardView.parent.requestDisallowInterceptTouchEvent(true)
        released = false
    }

    fun animateProgressTo(target: Float, settled: (() -> Unit)?) {
        val from = animProgress
        val to = target.coerceIn(0f, 1f)
        // Targets within 0.001 are applied and settled without animating, and settled runs
        // synchronously.
        if (abs(from - to) < 0.001f) {
            applyProgress(to)
            settleProgress(to)
            settled?.invoke()
            return
        }
        progressAnimator?.cancel()
        // Duration scales with distance and has a 120 ms floor: 0.2 to 1 gives about 240 ms, while
        // 0.9 to 1 gives 30 and becomes 120.
        val duration = (animDuration * abs(to - from)).toLong()
        val animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.coerceAtLeast(120L)
            addUpdateListener { applyProgress(it.animatedValue as Float) }
            addListener(AnimationEndCallbackListener(this@AbsLiveExtraCardManager, to, settled))
        }
        progressAnimator = animator
        animator.start()
    }

    fun applyProgress(progress: Float) {
        animProgress = progress.coerceIn(0f, 1f)
        setVisible(cardView)
        // Example: height 1000 at progress 0.25 puts the card at 750 and siblings at -250, or at
        // -0.25 times height plus status bar for a LivePromoteParentWidget.
        val cardTranslationY = containerHeight * (1f - animProgress)
        container.forEach { view ->
            if (view == cardView) {
                view.translationY = cardTranslationY
            } else {
                val offset = if (currentWidget is LivePromoteParentWidget) {
                    containerHeight + DisplayUtils.getStatusBarHeight()
                } else {
                    containerHeight
                }
                view.translationY = -animProgress * offset
            }
        }
    }

    fun settleProgress(progress: Float) {
        val target = progress.coerceIn(0f, 1f)
        // Only exactly 0 or 1 triggers hideCard or showCard; intermediate values change nothing.
        when (target) {
            1f -> showCard(CardShowAnimState.PROGRESS_SETTLE_SHOWN)
            0f -> hideCard(CardShowAnimState.PROGRESS_SETTLE_HIDDEN)
        }
    }

}
