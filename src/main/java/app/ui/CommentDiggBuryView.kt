/*
 * Shows a comment's digg and bury controls and keeps the two choices mutually exclusive. Each
 * choice is stored as an int in a Keva repo, keyed by aweme id, so a later bind restores it.
 * bindData copies the stored values into the comment struct, then updateDiggState and
 * updateBuryState set icon alphas, the count text and accessibility labels. setupAnimations builds
 * animator sets from the like-and-hate service and installs touch listeners; it runs once in init
 * when the feature flag is on, and on every bindData otherwise. The view is also its own
 * LifecycleOwner, driven by window attach, detach and visibility.
 */
package app.ui

import Y.AAListenerS318S0100000_24
import Y.ATListenerS444S0100000_24

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.service.CommentLikeAndHateServiceImpl
import com.ss.android.ugc.aweme.comment.services.ICommentLikeAndHateService
import com.ss.android.ugc.aweme.commercialize.model.CommentStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS565S0100000_3

import compat.ViewTouchHelper

class CommentDiggBuryView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0), LifecycleOwner {

    var diggIconSelected: TuxIconView? = null
    var diggIconNormal: TuxIconView? = null
    var diggLayout: RelativeLayout? = null
    var countText: TuxTextView? = null
    var buryIconNormal: TuxIconView? = null
    var buryIconSelected: TuxIconView? = null
    var buryLayout: RelativeLayout? = null

    /**
     * Null until bindData. With no comment, a digg click still changes the icons, but nothing is
     * toggled or stored.
     */
    var comment: Comment? = null
    var aweme: Aweme? = null

    var isDiggLocked = false
    var isBuryLocked = false
    var isDiggAnimating = false
    var isBuryAnimating = false

    /**
     * These stay null until setupAnimations runs, and stay null if the service instance is null;
     * every start and cancel uses a safe call.
     */
    var buryIconAnim: AnimatorSet? = null
    var diggIconAnim: AnimatorSet? = null
    var diggCancelAnim: AnimatorSet? = null
    var diggAcceptAnim: AnimatorSet? = null
    var buryCountAnim: AnimatorSet? = null
    var diggCountAnim: AnimatorSet? = null
    var buryCancelAnim: AnimatorSet? = null
    var buryAcceptAnim: AnimatorSet? = null

    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Read once at construction. It decides whether setupAnimations runs once in init or again on
     * each bindData.
     */
    val isFeatureEnabled = FeatureFlags.ENABLED.value as Boolean
    /**
     * Holds the 0/1 digg and bury values written by the click handlers, under keys from
     * getDiggSpKey and getBurySpKey.
     */
    val keva = Keva.getRepo("ad_comment")

    init {
        inflate(context, R.layout.cxm, this)

        diggIconSelected = findViewById(R.id.l6r)
        diggIconNormal = findViewById(R.id.kzj)
        diggLayout = findViewById(R.id.m5e)
        countText = findViewById(R.id.z1x)
        buryIconNormal = findViewById(R.id.l3p)
        buryIconSelected = findViewById(R.id.lha)
        buryLayout = findViewById(R.id.j2o)

        // 初始化 UI 透明度
        if (diggIconSelected != null) ViewUtils5.setAlpha(diggIconSelected!!, 0f)
        // These starting alphas equal the not-digged, not-buried branches of updateDiggState and
        // updateBuryState. For bury, the normal icon is hidden and the selected one is shown.
        if (diggIconNormal != null) ViewUtils5.setAlpha(diggIconNormal!!, 1f)
        if (buryIconNormal != null) ViewUtils5.setAlpha(buryIconNormal!!, 0f)
        if (buryIconSelected != null) ViewUtils5.setAlpha(buryIconSelected!!, 1f)

        diggLayout?.let { layout ->
            ViewTouchHelper.setScreenReaderFocusable(layout, true)
            // Both layouts are made focusable for screen readers, so the text that the update
            // methods set on each layout is what gets read.
            ViewTouchHelper.setAccessibilityDelegate(layout, ButtonAccessibilityDelegate(14))
        }

        buryLayout?.let { layout ->
            ViewTouchHelper.setScreenReaderFocusable(layout, true)
            ViewTouchHelper.setAccessibilityDelegate(layout, ButtonAccessibilityDelegate(15))
        }

        // With the flag on, animators and touch listeners are built here once. bindData then skips
        // setupAnimations.
        if (isFeatureEnabled) {
            setupAnimations()
        }
    }

    /**
     * The key uses the aweme id, not a comment id. For example, awemeId "123" gives
     * "COMMENT_DIGG123", so all comments bound under one aweme share one stored value.
     */
    private fun getDiggSpKey() = StringBuilders.finish(StringBuilders.create().append("COMMENT_DIGG").append(comment?.awemeId ?: ""))
    private fun getBurySpKey() = StringBuilders.finish(StringBuilders.create().append("COMMENT_BURY").append(comment?.awemeId ?: ""))

    fun bindData(comment: CommentStruct, aweme: Aweme?) {
        this.comment = comment
        this.aweme = aweme
        aweme?.aid

        if (!isFeatureEnabled) {
            // With the flag off, each bind replaces every animator and reinstalls both touch
            // listeners.
            setupAnimations()
        }

        // 1. 恢复状态到 Comment Struct
        val lastDigged = keva.getInt(getDiggSpKey(), -1)
        // -1 is the "never stored" default. Any stored value overrides the struct's own flag
        // before the UI is refreshed.
        if (lastDigged != -1) comment.userDigged = lastDigged

        val lastBuried = keva.getInt(getBurySpKey(), -1)
        if (lastBuried != -1) comment.userBuried = lastBuried

        // 2. 刷新 UI
        updateDiggState(comment.isUserDigged, comment.isAuthorDigged, 0, true, false)
        ServiceHub.INSTANCE.provider().adComment().prepare()
        // The digg refresh just above passes count 0, so after every bind countText is invisible
        // and the digg label is built with number "0".
        updateBuryState(comment.isUserBuried)
    }

    fun setupAnimations() {
        val service = CommentLikeAndHateServiceImpl.getInstance()

        // If the service is missing, no animators exist, but the touch listeners below are still
        // installed.
        if (service != null) {
            // 1. Press animations
            diggIconAnim = service.createPressAnimation(diggIconNormal)
            diggIconAnim?.addListener(AAListenerS318S0100000_24(this, 46))

            buryIconAnim = service.createPressAnimation(diggIconSelected)
            buryIconAnim?.addListener(AAListenerS318S0100000_24(this, 47))

            // 2. Select / unselect animations
            diggAcceptAnim = service.createUnselectAnimation(diggIconSelected, diggIconNormal)
            diggAcceptAnim?.addListener(AAListenerS318S0100000_24(this, 48))

            diggCancelAnim = service.createSelectAnimation(diggIconNormal, diggIconSelected)
            diggCancelAnim?.addListener(AAListenerS318S0100000_24(this, 49))

            diggCountAnim = service.createPressAnimation(buryIconSelected)
            diggCountAnim?.addListener(AAListenerS318S0100000_24(this, 50))

            buryCountAnim = service.createPressAnimation(buryIconNormal)
            buryCountAnim?.addListener(AAListenerS318S0100000_24(this, 51))

            buryAcceptAnim = service.createUnselectAnimation(buryIconNormal, buryIconSelected)
            buryAcceptAnim?.addListener(AAListenerS318S0100000_24(this, 52))

            buryCancelAnim = service.createSelectAnimation(buryIconSelected, buryIconNormal)
            buryCancelAnim?.addListener(AAListenerS318S0100000_24(this, 53))
        }

        diggLayout?.setOnTouchListener(ATListenerS444S0100000_24(this, 0))
        buryLayout?.setOnTouchListener(ATListenerS444S0100000_24(this, 1))
    }

    /**
     * The UI is updated from the computed new state before the model is touched. For example, with
     * userDigged 0 and userBuried 1: the select animation starts and the icons show digged. Bury
     * is then cleared, and 0 is stored under the bury key. Finally userDigged becomes 1 and is
     * stored.
     */
    fun onDiggClicked() {
        val wasDigged = comment?.isUserDigged == true
        val wasAuthorDigged = comment?.isAuthorDigged == true
        val newUserDigged = !wasDigged

        if (newUserDigged) diggCancelAnim?.start() else diggAcceptAnim?.start()

        updateDiggState(newUserDigged, wasAuthorDigged, 0, true, false)

        // 互斥逻辑
        if (newUserDigged && comment?.isUserBuried == true) {
            // A bury select animation still running is cancelled, and both bury icons snap back to
            // scale 1. This stops the stopped animation from leaving them partly scaled.
            if (buryCancelAnim?.isRunning == true) {
                buryCancelAnim?.cancel()
                animateBuryIcons(false)
            }
            updateBuryState(false)
            // 本地更新 + Keva 持久化
            comment?.let {
                it.userBuried = 0
                keva.storeInt(getBurySpKey(), it.userBuried)
            }
        }

        comment?.let {
            // Flips the stored int: 1 becomes 0, and any other value becomes 1.
            it.userDigged = if (it.userDigged == 1) 0 else 1
            keva.storeInt(getDiggSpKey(), it.userDigged)
        }
    }

    /**
     * Unlike onDiggClicked, the bury icons are refreshed only after the toggle, from the comment
     * itself. With a null comment, only an animation starts.
     */
    fun onBuryClicked() {
        val isBuried = comment?.isUserBuried == true
        if (isBuried) {
            buryAcceptAnim?.start()
        } else {
            buryCancelAnim?.start()

            if (comment?.isUserDigged == true) {
                // This mirrors the bury reset in onDiggClicked. A running digg select animation is
                // stopped, and the digg icons are set straight back to scale 1.
                if (diggCancelAnim?.isRunning == true) {
                    diggCancelAnim?.cancel()
                    animateDiggIcons(false)
                }
                // Clearing digg here always passes count 0, so countText becomes invisible.
                updateDiggState(false, false, 0, true, false)
                // 本地更新 + Keva 持久化
                comment?.let {
                    it.userDigged = 0
                    keva.storeInt(getDiggSpKey(), it.userDigged)
                }
            }
        }

        comment?.let {
            it.userBuried = if (it.userBuried == 1) 0 else 1
            keva.storeInt(getBurySpKey(), it.userBuried)
            updateBuryState(it.isUserBuried)
        }
    }

    /**
     * true eases both icons back to scale 1 over 100 ms. false sets scale 1 at once, which is how
     * the click handlers call it.
     */
    fun animateBuryIcons(isAnim: Boolean) {
        if (isAnim) {
            buryIconNormal?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.start()
            buryIconSelected?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.start()
        } else {
            buryIconNormal?.let { ViewUtils5.setScaleX(it, 1.0f); ViewUtils5.setScaleY(it, 1.0f) }
            buryIconSelected?.let { ViewUtils5.setScaleX(it, 1.0f); ViewUtils5.setScaleY(it, 1.0f) }
        }
    }

    fun animateDiggIcons(isAnim: Boolean) {
        if (isAnim) {
            diggIconSelected?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.start()
            diggIconNormal?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.start()
        } else {
            diggIconSelected?.let { ViewUtils5.setScaleX(it, 1.0f); ViewUtils5.setScaleY(it, 1.0f) }
            diggIconNormal?.let { ViewUtils5.setScaleX(it, 1.0f); ViewUtils5.setScaleY(it, 1.0f) }
        }
    }

    /**
     * A null argument is treated like false.
     */
    fun updateBuryState(isBury: Boolean?) {
        if (isBury == true) {
            buryIconNormal?.let { ViewUtils5.setAlpha(it, 1.0f) }
            buryIconSelected?.let { ViewUtils5.setAlpha(it, 0.0f) }
            buryLayout?.let { ViewTouchHelper.setAccessibilityText(it, context.getString(R.string.b16)) }
        } else {
            buryIconNormal?.let { ViewUtils5.setAlpha(it, 0.0f) }
            buryIconSelected?.let { ViewUtils5.setAlpha(it, 1.0f) }
            buryLayout?.let { ViewTouchHelper.setAccessibilityText(it, context.getString(R.string.b19)) }
        }
    }

    /**
     * A null count is shown as 0 in the accessibility text and in the formatted count.
     */
    fun updateDiggState(isDigg: Boolean?, isAuthorDigged: Boolean?, count: Int?, isClick: Boolean, isLongPress: Boolean) {
        if (isDigg == true) {
            diggIconNormal?.let { ViewUtils5.setAlpha(it, 0.0f) }
            diggIconSelected?.let { ViewUtils5.setAlpha(it, 1.0f) }
            diggLayout?.let {
                val string = context.getString(R.string.b18)
                val map = MapHelper.mapOf(Pair("number", (count ?: 0).toString()))
                // Each placeholder matched in the resource string is replaced using the map, whose
                // only entry is "number" mapped to the count.
                ViewTouchHelper.setAccessibilityText(it, PlaceholderPattern.REGEX.replace(string, AwS565S0100000_3(map, 352)))
            }
        } else {
            diggIconNormal?.let { ViewUtils5.setAlpha(it, 1.0f) }
            diggIconSelected?.let { ViewUtils5.setAlpha(it, 0.0f) }
            diggLayout?.let {
                val string = context.getString(R.string.b1_)
                val map = MapHelper.mapOf(Pair("number", (count ?: 0).toString()))
                ViewTouchHelper.setAccessibilityText(it, PlaceholderPattern.REGEX.replace(string, AwS565S0100000_3(map, 352)))
            }
        }

        countText?.apply {
            // 4 is INVISIBLE and 0 is VISIBLE. Only an exact 0 hides the text: count 0 hides it,
            // while null fails the comparison and shows a formatted 0.
            ViewUtils5.setVisibility(this, if (count == 0) 4 else 0)
            // If the service manager or the service is missing, the text becomes empty instead of
            // failing.
            text = ServiceManager.get()?.getService(ICommentLikeAndHateService::class.java)?.formatCount((count ?: 0).toLong()) ?: ""
            // The color is chosen only by isDigg; null and false both take the first attribute.
            if (isDigg != true) {
                setTextColorRes(R.attr.a0u)
            } else {
                setTextColorRes(R.attr.a10)
            }
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching only raises the state to CREATED. The STARTED and RESUMED states come from
        // window visibility.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching moves straight to DESTROYED, whatever the current state.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The events go in pairs, in a fixed order. START comes before RESUME, and PAUSE before
        // STOP, so the registry passes through STARTED each way. The view ends RESUMED when
        // visible and CREATED when hidden.
        when (visibility) {
            VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            INVISIBLE, GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
