/*
 * Shows a benefit entry near an anchor view, either as a static tag or as a dynamic bubble, and
 * reports a show event. bindInfo picks the path from info.style. Both paths first hide the views,
 * then register a callback with ViewShownWatcher.watch on anchorView; that callback makes
 * benefitView visible only if enabled is still true, and the bubble path also binds the dynamic
 * item there. The view references and flags are public fields set from outside. release drops the
 * views and cancels a queued hide, and animateOut removes benefitView from parentContainer, with
 * or without a 300 ms fade.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitThemeData

/**
 * Benefit 绑定和展示逻辑
 */
class BenefitHolder(activity: HostActivity, val tracker: BcmTracker) {

    val context: Context = activity
    /**
     * The handler on the main looper is created on first use; the only use here is cancelling
     * hideRunnable in release.
     */
    val mainHandler = LazyFactory.lazy { Handler(Looper.getMainLooper()) }

    // UI 引用
    var parentContainer: ViewGroup? = null
    var anchorView: View? = null
    var benefitView: BenefitView? = null
    var cardView: CardView? = null

    // 配置
    var offsetX = 0f
    var offsetY = 0f
    /**
     * Read inside the watch callbacks when they run, so turning it off after a show is scheduled
     * keeps the view from becoming visible.
     */
    var enabled = true
    /**
     * When set, showBubble never shows a bubble: the DYNAMIC_TAG style falls back to a static tag
     * without reporting, and the BUBBLE style shows nothing.
     */
    var staticOnly = false

    // 外部注入的数据和回调
    var refreshHandle: RefreshHandle? = null
    var extraParams: (() -> Map<String, Any>)? = null

    // 内部状态
    var lastInfo: PDPBenefitInfo? = null
    /**
     * Set by showStaticTag and never reset in this class.
     */
    var staticShown = false

    val visibilityListener = BenefitBubbleHolder(this)

    // 延迟隐藏
    val hideRunnable: Runnable = HideRunnable(this)

    /**
     * Always takes the animated path, so a delayed hide fades out over 300 ms.
     */
    private class HideRunnable(private val holder: BenefitHolder) : Runnable {
        override fun run() {
            holder.animateOut(animate = true)
        }
    }

    /** 释放资源 */
    fun release() {
        // Cancels a queued hide; once the fields below are null, animateOut would return at its
        // first line anyway.
        mainHandler.value.removeCallbacks(hideRunnable)
        ViewShownWatcher.clearLayoutChangeListener(parentContainer)
        ViewShownWatcher.clearLayoutChangeListener(anchorView)
        ViewShownWatcher.clearLayoutChangeListener(benefitView)
        parentContainer = null
        anchorView = null
        benefitView = null
        cardView = null
        // refreshHandle itself is kept, but clearing its pending flag stops it from blocking later
        // showBubble calls.
        refreshHandle?.setPending(false)
    }

    /** 绑定单个 item 数据到视图 */
    fun bindItem(item: PDPBenefitItem?) {
        // A null item leaves the current icon, text and colours unchanged.
        if (item == null) return

        val styleInfo = item.styleInfo
        val themeData = styleInfo?.let { picked ->
            // 使用暗黑模式检测选择颜色
            val isDark = DarkModeChecker.isDarkMode(context, null)
            val descColor = if (isDark) picked.descColorDark else picked.descColor
            val bgColor = if (isDark) picked.bgColorDark else picked.bgColor
            PDPBenefitThemeData(descColor = descColor, bgColor = bgColor)
        }

        benefitView?.apply {
            setBackgroundColor(themeData?.bgColor)
            setContentColor(themeData?.descColor)

            val contentInfo = item.contentInfo
            val iconUrl = contentInfo?.icon?.requireImageForEcDarkMode(context)
            val desc = contentInfo?.desc

            // 加载图标（图片非空时显示，否则隐藏）
            if (iconUrl != null) {
                ivIconFromXml.showView()
                val iconView = ivIconFromXml
                if (iconView != null) {
                    val request = ImageRequestFactory.fromImage(iconUrl)
                    val layoutParams = iconView.layoutParams
                    val height = layoutParams.height
                    // An explicit request size is set only when both layout height and width are
                    // positive, e.g. 48 by 48 gives a 48x48 request; MATCH_PARENT (-1) or
                    // WRAP_CONTENT (-2) leaves it unset.
                    if (height > 0) {
                        val width = layoutParams.width
                        if (width > 0) {
                            request.width = width
                            request.height = height
                        }
                    }
                    request.autoPlayAnimations = true
                    request.resizeToView = true
                    request.targetView = iconView
                    request.display()
                } else {
                    ivIconFromXml.hideView()
                }
            } else {
                ivIconFromXml.hideView()
            }

            // Assigned even when desc is null, which replaces the previous text.
            tvContentFromXml.text = desc
        }
    }

    /**
     * 隐藏 Benefit 视图
     * @param animate 是否使用动画
     */
    fun animateOut(animate: Boolean) {
        val view = benefitView ?: return
        // Reads benefitView when it runs, not when it is created, so if release clears the field
        // during the fade, nothing is removed.
        val endAction = {
            benefitView?.let { parentContainer?.removeView(it) }
        }

        if (!animate) {
            endAction()
            return
        }
        // The card background is cleared at the start of the fade, before the view is removed.
        cardView?.background = null
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction()
                }
            })
            .start()
    }

    /**
     * 绑定信息并处理触发逻辑
     * @param info Benefit 信息
     * @param pageVisible 是否上报展示事件
     */
    fun bindInfo(info: PDPBenefitInfo, pageVisible: Boolean) {
        Logger.logAction {
            "BenefitBubbleView bindInfo, style: ${info.style}, pageVisible: $pageVisible"
        }
        // A style value matching none of the three branches shows nothing, but the info is still
        // stored in lastInfo below.
        when (info.style) {
            BenefitStyle.TAG.value -> showStaticTag(info, pageVisible)
            BenefitStyle.BUBBLE.value -> showBubble(info, false, pageVisible)
            BenefitStyle.DYNAMIC_TAG.value -> showBubble(info, true, pageVisible)
        }
        if (info != lastInfo) {
            lastInfo = info
        }
    }

    /**
     * 显示静态标签
     */
    fun showStaticTag(info: PDPBenefitInfo, pageVisible: Boolean) {
        staticShown = true
        // INVISIBLE keeps the view's layout space while it waits for the anchor callback; the card
        // is removed from layout with GONE.
        benefitView?.visibility = View.INVISIBLE
        cardView?.visibility = View.GONE

        // Without a static item the method stops here, leaving the view invisible and sending no
        // report.
        val item = info.staticItem ?: return
        bindItem(item)

        anchorView?.let { anchor ->
            ViewShownWatcher.watch(anchor, true) {
                if (enabled) {
                    benefitView?.visibility = View.VISIBLE
                }
            }
        }
        // The tag is reported right away, not from the anchor callback, so it is reported even if
        // enabled later blocks the view from showing.
        reportShow(BenefitEventType.TAG_SHOW, info, pageVisible)
    }

    /**
     * 上报展示事件
     */
    fun reportShow(type: BenefitEventType, info: PDPBenefitInfo, pageVisible: Boolean) {
        if (!pageVisible) return
        try {
            val params = LinkedHashMap<String, Any?>()
            // Keys are added in order: extra params, then the info's da params, then the item's da
            // params, then btm values as strings. A later source overwrites a key from an earlier
            // one.
            extraParams?.let { params.putAll(it.invoke()) }
            params.putAll(DaInfoConverter.toParamMap(info.daInfo))
            // Each event type takes the content of its matching item; any other type gets only the
            // extra and info-level params.
            val contentInfo = when (type) {
                BenefitEventType.BUBBLE_SHOW -> info.dynamicItem?.contentInfo
                BenefitEventType.TAG_SHOW -> info.staticItem?.contentInfo
                else -> null
            }
            if (contentInfo != null) {
                params.putAll(DaInfoConverter.toParamMap(contentInfo.daInfo))
                contentInfo.btm?.let { btm ->
                    for ((key, value) in tracker.getBtmParams(btm)) {
                        params[key] = value.toString()
                    }
                }
            }
            // Only the two show types produce a logged event.
            when (type) {
                BenefitEventType.BUBBLE_SHOW, BenefitEventType.TAG_SHOW ->
                    EventLogger.logEvent("tiktokec_bubble_show", params)
                else -> {}
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 显示动态气泡
     * @param info Benefit 信息
     * @param firstTrigger 是否为动态标签样式（仅静态模式下为 true 时改为显示静态标签）
     * @param pageVisible 是否上报展示事件
     */
    fun showBubble(info: PDPBenefitInfo, firstTrigger: Boolean, pageVisible: Boolean) {
        // A pending refresh blocks everything, including the static fallback for staticOnly.
        if (refreshHandle?.isPending() == true) return

        if (staticOnly) {
            if (firstTrigger) showStaticTag(info, false)
            return
        }

        // Without a card, benefitView itself is hidden. With a card, only the card is set to GONE
        // and benefitView keeps its current visibility.
        if (cardView == null) {
            benefitView?.visibility = View.INVISIBLE
        }
        cardView?.visibility = View.GONE

        anchorView?.let { anchor ->
            ViewShownWatcher.watch(anchor, true) {
                if (enabled) {
                    // The dynamic item is bound and reported only when the callback runs with
                    // enabled set. If it is not, the view is never filled or shown.
                    bindItem(info.dynamicItem)
                    benefitView?.visibility = View.VISIBLE
                    reportShow(BenefitEventType.BUBBLE_SHOW, info, pageVisible)
                }
            }
        }

    }

}
