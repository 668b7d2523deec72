/*
 * Fetches cart benefit data for a cart entry and shows it as a bubble next to an anchor view.
 * requestCartEntry starts an async fetch whose result selects the last benefit in the list and
 * caches its style type and daInfo. On the main thread it then shows that benefit's dynamic item
 * in a popup, or falls back to its static item. bind must supply the container, anchor, benefit
 * view and card view before anything can appear, and release drops them again. Show and click
 * events are logged with parameters merged from paramsProvider and the benefit's daInfo, then
 * forwarded to eventListener.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryRequest
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryResponseData
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitBehave
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitStyleType
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartEntryFrom
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.view.ILightenUtilsService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Every view reference is nullable because release() clears them and bind() may replace them, so
 * each use goes through a null-safe call.
 */
class CartBenefitManager(@JvmField val context: Context) : BenefitBubbleController {
    /**
     * Holds the Deferred of the latest fetch so that a new request or release(true) can cancel it.
     */
    @JvmField var job: Deferred<*>? = null
    @JvmField var anchorView: View? = null
    @JvmField var benefitView: IconTextItemView? = null
    @JvmField var container: ViewGroup? = null
    @JvmField var wrapperLayout: FrameLayout? = null
    @JvmField var cardView: CardView? = null
    /**
     * Set once the dynamic item's popup callback runs, and reset by requestCartEntry; showBenefit
     * uses it so the dynamic item appears at most once per request.
     */
    @JvmField var dynamicShown: Boolean = false
    @JvmField var staticShown: Boolean = false
    /**
     * Pixel values converted from the dp arguments passed to bind.
     */
    @JvmField var offsetX: Float = 0f
    @JvmField var offsetY: Float = 0f
    /**
     * The main-thread handler is created on first access; release() reads it and so creates it
     * even if nothing was posted.
     */
    @JvmField val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmField val listType: ListType = ListType.BLACK_LIST_TYPE

    @JvmField var translateAnimator: Animator? = null
    @JvmField var paramsProvider: (() -> Map<String, Any>)? = null
    @JvmField var daInfo: String? = null
    @JvmField var styleType: CartBenefitStyleType? = null
    @JvmField var infoListener: BubbleInfoListener? = null
    @JvmField var loadListener: BubbleLoadListener? = null
    @JvmField var eventListener: BubbleEventListener? = null
    @JvmField var benefitInfo: CartBenefitInfo? = null
    @JvmField var tipView: BubbleTip? = null
    @JvmField var entryFrom: CartEntryFrom? = null
    @JvmField var bubbleConfig: BubbleConfig? = null
    @JvmField var bubbleRecord: BubbleRecord? = null

    /**
     * When false, requestCartEntry returns without fetching.
     */
    @JvmField var enabled = true

    override fun setInfoListener(listener: BubbleInfoListener?) {
        this.infoListener = listener
    }

    override fun setEventListener(listener: BubbleEventListener?) {
        this.eventListener = listener
    }

    /**
     * Removes a pending hideRunnable, hides the popup on each bound view and drops the references.
     * bind passes false so that rebinding views does not abort a fetch already in flight.
     */
    override fun release(cancelJob: Boolean) {
        handlerLazy.value.removeCallbacks(hideRunnable)
        container.hidePopupWindow()
        anchorView.hidePopupWindow()
        benefitView.hidePopupWindow()
        container = null
        anchorView = null
        benefitView = null
        cardView = null
        if (cancelJob) {
            job?.cancel()
        }
    }

    @JvmField var pendingShow = false

    /**
     * Registered as the anchor's layout-change listener in bind.
     */
    @JvmField val eventListener2 = CartBenefitListenerImpl(this)

    override fun requestCartEntry(request: GetCartEntryRequest) {
        if (!this.enabled) {
            return
        }
        // Reset before fetching so the new result may show its dynamic item again.
        dynamicShown = false
        entryFrom = request.cartEntryFrom
        // Only one fetch runs at a time: an active previous fetch is cancelled before the new one
        // starts.
        if (this.job?.isActive == true) {
            this.job?.cancel()
            this.job = null
        }
        // Uses the hosting activity's lifecycle scope when the context resolves to an activity,
        // tying the fetch to that lifecycle; otherwise a standalone IO scope is used.
        val scope = context.asActivity()?.lifecycleScope
            ?: CoroutineScope(Dispatchers.IO)
        job = scope.async {
            fetchCartBenefits(request)
        }
    }

    override fun bind(
        container: ViewGroup,
        anchor: View,
        target: IconTextItemView,
        offsetP: Float,
        offsetB: Float,
        cardView: CardView,
        wrapperLayout: FrameLayout
    ) {
        var needRender = false
        // If any of the three views differs from the bound one, the old popups are hidden and the
        // references dropped, and the layout listener is attached again below.
        if (this.container != container || this.anchorView != anchor || this.benefitView != target) {
            release(false)
            needRender = true
        }
        this.container = container
        anchorView = anchor
        benefitView = target
        this.cardView = cardView
        offsetX = DpConverter.dp2px(offsetP)
        offsetY = DpConverter.dp2px(offsetB)
        this.wrapperLayout = wrapperLayout
        if (needRender) {
            // Removing before adding keeps the listener registered at most once on the anchor,
            // even across repeated binds.
            val renderBlock: suspend () -> Unit = {
                anchorView?.removeOnLayoutChangeListener(eventListener2)
                anchorView?.addOnLayoutChangeListener(eventListener2)
            }
            // Runs on the lifecycle of the hosting owner when there is one
            val owner = context.asActivity()
            if (owner != null) {
                LifecycleLauncher.launch(owner, DefaultLaunchOption) { renderBlock() }
            } else {
                CoroutineScope(Dispatchers.IO).launch { renderBlock() }
            }
        }
        // The click listener is attached only when the anchor is a CartEntryView; other anchors
        // keep whatever listener they had.
        if (anchor is CartEntryView) {
            anchor.setOnClickListener(BubbleClickListener(this))
        }
    }

    /**
     * Acts only on a tip that is showing and has isEnableShowBubble false. The scheduled hide task
     * is removed first so it cannot fire after the manual hide, and onHide is then invoked.
     */
    override fun cancelTip() {
        val tip = tipView
        if (tip != null && !tip.isEnableShowBubble && tip.isShowing()) {
            tip.tipHandler?.removeCallbacks(tip.hideTask)
            tip.hide()
            tip.onHide.invoke()
        }
    }

    override fun getDaInfo(): String? = daInfo

    override fun setLoadListener(listener: BubbleLoadListener?) {
        loadListener = listener
    }

    override fun setParamsProvider(provider: (() -> Map<String, Any>)?) {
        paramsProvider = provider
    }

    /**
     * Restarts the bubble animation. If the alpha fade is still running, it is cancelled and alpha
     * is forced to 1 so the restart begins fully opaque.
     */
    override fun resetBubbleAnim() {
        val tip = tipView
        if (tip != null && tip.isShowing() && !tip.isEnableShowBubble) {
            val bubble = tip.bubbleView
            if (bubble != null && bubble.hasShown) {
                if (bubble.alphaAnimator.isRunning) {
                    bubble.alphaAnimator.cancel()
                    ViewAnimUtils.cancelAnimations(bubble)
                    bubble.alpha = 1.0f
                }
                bubble.startBubbleAnim()
            }
        }
    }

    fun renderItem(item: CartBenefitItem?) {
        if (item == null) {
            return
        }
        val styleInfo = item.styleInfo
        // Picks the dark or light colour pair according to the current mode; with no styleInfo,
        // both colours passed to the view are null.
        val colors = if (styleInfo != null) {
            if (DarkModeUtils.isDarkMode(context)) {
                BenefitColors(styleInfo.descColorDark, styleInfo.bgColorDark)
            } else {
                BenefitColors(styleInfo.descColor, styleInfo.bgColor)
            }
        } else {
            null
        }
        val view = benefitView
        if (view != null) {
            view.setBackgroundColor(colors?.bgColor)
            view.setContentColor(colors?.contentColor)
            val image: Image? = item.contentInfo?.icon?.requireImage(view.context)
            val desc = item.contentInfo?.desc
            var iconLoaded = false
            // The icon counts as loaded only when the image resolves and the image service is
            // available; otherwise the block below hides the icon view.
            if (image != null) {
                val ivIcon = view.ivIconFromXml
                if (ivIcon != null && ivIcon.visibility != View.VISIBLE) {
                    setViewVisibility(View.VISIBLE, ivIcon)
                }
                val service = pluggableSpi(ILightenUtilsService::class.java)
                if (service != null) {
                    service.loadImage(image, view.ivIconFromXml)
                    iconLoaded = true
                }
            }
            // An item without an icon, or a missing service, leaves the icon GONE, so a stale icon
            // from a previous item is not shown.
            if (!iconLoaded) {
                val ivIcon = view.ivIconFromXml
                if (ivIcon != null && ivIcon.visibility != View.GONE) {
                    setViewVisibility(View.GONE, ivIcon)
                }
            }
            view.tvContentFromXml.setText(desc)
        }
    }

    /**
     * A LinkedHashMap keeps insertion order. Provider parameters go in first, daInfo entries then
     * overwrite any equal keys, and the bubble flags are added last.
     */
    fun logBubbleEvent(behave: CartBenefitBehave, info: CartBenefitInfo) {
        try {
            val map: HashMap<String, Any?> = LinkedHashMap()
            val provider = paramsProvider
            if (provider != null) {
                map.putAll(provider.invoke())
            }
            map.putAll(JsonMapUtils.toMap(info.daInfo))
            val desc = info.dynamicItem?.contentInfo?.desc
            map["is_bubble_text_show"] = EventParamUtils.toValue(!desc.isNullOrBlank())
            // is_bubble_clickable is added only for a show event whose dynamic item carries a
            // schema.
            if (info.dynamicItem?.contentInfo?.schema != null && behave == CartBenefitBehave.BUBBLE_SHOW) {
                map["is_bubble_clickable"] = EventParamUtils.toValue(true)
            }
            val event = when (behave) {
                CartBenefitBehave.BUBBLE_SHOW -> "tiktokec_bubble_show"
                CartBenefitBehave.BUBBLE_CLICK -> "tiktokec_bubble_click"
                else -> ""
            }
            EventLogger.logEvent(event, JSONObject(map))
        } catch (e: Exception) {
        }
        // The listener is called from the global scope, so it runs even if building or logging the
        // event threw.
        AppScope.globalScope.launch {
            eventListener?.onBubbleEvent(behave, info)
        }
    }

    /**
     * Does nothing while a tip is showing. For example, with dynamicShown false and a dynamicItem
     * present, the dynamic popup is shown and the method returns; a later call takes the static
     * path only when fallbackToStatic is true.
     */
    fun showBenefit(info: CartBenefitInfo, fallbackToStatic: Boolean, reportShow: Boolean) {
        val tip = tipView
        if (tip != null && tip.isShowing()) {
            return
        }
        if (!dynamicShown && info.dynamicItem != null) {
            // The benefit view is hidden only when there is no card view.
            if (cardView == null) {
                benefitView?.INVISIBLE(View.INVISIBLE)
            }
            cardView?.GONE(View.GONE)
            // The dynamic item is rendered and the show is logged inside the callback handed to
            // showPopupWindow, which is also where dynamicShown is set.
            anchorView?.showPopupWindow(true) {
                dynamicShown = true
                renderItem(info.dynamicItem)
                if (reportShow) {
                    logBubbleEvent(CartBenefitBehave.BUBBLE_SHOW, info)
                }
            }
            return
        }
        if (fallbackToStatic) {
            showStaticBubble(info)
        }
    }

    /**
     * Sets staticShown and hides the benefit and card views even when there is no static item,
     * then returns early.
     */
    fun showStaticBubble(info: CartBenefitInfo) {
        staticShown = true
        benefitView?.INVISIBLE(View.INVISIBLE)
        cardView?.GONE(View.GONE)
        val staticItem = info.staticItem ?: return
        renderItem(staticItem)
        anchorView?.showPopupWindow(true) {
            benefitView?.visibility = View.VISIBLE
        }
        val type = styleType
        // The show event is logged for every style except DYNAMIC_TAG and SIDE_SLIP, while
        // infoListener is notified for all styles.
        if (type != CartBenefitStyleType.DYNAMIC_TAG && type != CartBenefitStyleType.SIDE_SLIP) {
            logBubbleEvent(CartBenefitBehave.BUBBLE_SHOW, info)
        }
        infoListener?.onBubbleShown(info)
    }

    /**
     * Cancels any previous translation so only one runs at a time; each animation lasts 500 ms.
     */
    fun animateTranslation(
        target: View,
        fromX: Float,
        toX: Float,
        listener: BubbleAnimatorListener
    ) {
        translateAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, fromX, toX)
        translateAnimator = animator
        animator.duration = 500L
        animator.addListener(listener)
        startAnimator(animator)
    }

    /**
     * Returns null when the response code is not OK or the data is missing; in that case nothing
     * is shown and loadListener is not notified.
     */
    suspend fun fetchCartBenefits(request: GetCartEntryRequest): Response<GetCartEntryResponseData>? {

        var model: Response<GetCartEntryResponseData>? = null

        model = cartApi.fetchCartBubble(
            request
        )
        val data = model?.data
        if (model?.isCodeOK() != true || data == null) {
            return null
        }
        val benefits = data.cartBenefits

        // The last benefit in the list is used both for the cached style and daInfo and for
        // display.
        benefitInfo = benefits?.let { ListUtils.findLast(it) }
        styleType = benefitInfo?.cartBenefitStyleType
        daInfo = benefitInfo?.daInfo

        showBenefits(benefits)

        // loadListener is notified on the main thread, after the benefits have been handed to
        // showBenefits.
        withContext(Dispatchers.Main) {
            loadListener?.run {
                onLoaded()
            }
        }
        return model
    }

    suspend fun showBenefits(benefitList: List<CartBenefitInfo>?) {

        // Switches to the main thread because views are touched. A null list hides the benefit and
        // card views; otherwise the last benefit is shown with static fallback and show reporting
        // both enabled.
        withContext(Dispatchers.Main) {
            if (benefitList == null) {
                benefitView?.INVISIBLE(View.INVISIBLE)
                cardView?.GONE(View.GONE)
                return@withContext
            }
            ListUtils.findLast(benefitList)?.let { benefit ->
                showBenefit(benefit, true, true)
            }
        }
    }

    /**
     * Hides the card and anchor views; release() removes any pending post of this runnable.
     */
    @JvmField val hideRunnable: Runnable = Runnable {
        cardView?.GONE(View.GONE)
        anchorView?.INVISIBLE(View.INVISIBLE)
    }
}
