/*
 * Shows a row of promotion labels for a product card in a single-line flow layout and supplies the
 * tracking parameters for them. bindData picks a style for each label from the extra style's
 * per-type config map and applies separator styling to the layout. It then rebuilds the tracker's
 * container: a label with usable countdown times gets a CountdownLabelHolder, and every other
 * label becomes a PromotionView recorded in shownLabelViews. The countdown holder's label view is
 * kept in promotionLabelView, which updateRemainTime and animateStock later update from the
 * flash-sale status and stock. The parameter methods read the tracker as the last bindData left
 * it.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.promotion.MultiPromotionExtraStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings
import com.ss.android.ugc.tiktok.lite.R
import unnamed.PromotionLabelConfigs

/**
 * 多活动标签组件
 */
class MultiPromotionComponent(context: Context) :
    AbsMuralComponent(context),
    FlashSaleAnimatable,
    MuralComponentContract {

    // 保存在更新时最后显示的活动促销Label
    var promotionLabelView: PromotionLabelView? = null
    /**
     * Latest stock, set by updateFlashSaleInfo or animateStock. In updateRemainTime, an in-stock
     * value lets the countdown text be set even while the label view is not visible.
     */
    var flashSaleStock: FlashSaleAtmosphereStock? = null
    /**
     * Tracker that holds the label container, the shown-label map and the countdown holder;
     * getPromotionContainer reads it through this deferred value.
     */
    val viewHelper: DeferredValue<PromotionTagTracker?> = LazyFactory.lazyValue { PromotionTagTracker(context) }

    /**
     * Last remaining time given to updateRemainTime, stored before its status check; animateStock
     * passes it on to the countdown view.
     */
    var remainTime: Long? = 0L
    /**
     * Show-event parameters: emptied by each bindData, refilled by fillCacheDynamicParams and
     * returned by getDefaultParams.
     */
    val dynamicParams = mutableMapOf<String, String>()

    override fun name(): String {
        return TAG
    }

    /**
     * Builds a new map on each call from the tracker's tracking info, so it is empty when there is
     * no tracker; getTrackParams returns the same map.
     */
    override fun getExtraParams(): Map<String, String> {
        val extra = mutableMapOf<String, String>()
        getPromotionContainer()?.addTrackingInfo(extra)
        return extra
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * The refresh flag is cleared before the event is sent, so the show event goes out once per
     * time the state sets the flag. Container tracking info is added to dynamicParams, which then
     * travel as the event's extras.
     */
    override fun fillCacheDynamicParams() {
        // A null dataHolder or state gives null and nothing happens; a non-null state of another
        // type makes this cast throw.
        val state = dataHolder?.state as FlashSalePromotionState?
        if (state?.needRefreshShowParamsCache == true) {
            MuralLogger.log("MultiPromotionComponent: fillCacheDynamicParams ${dynamicParams.size}")
            state.needRefreshShowParamsCache = false
            getPromotionContainer()?.addTrackingInfo(dynamicParams)
            // Event fields come from the ParamStore stored under "event_helper"; if there is none,
            // every one of those fields is passed as null.
            val extras =
                styleProvider?.getExtra("event_helper") as? ParamStore
            CardReporter.report(
                "livesdk_tiktokec_product_discount_tag_show",
                anchorId = extras?.getParam("author_id"),
                productId = (dataHolder?.state as FlashSalePromotionState?)?.productId,
                roomId = extras?.getParam("room_id"),
                enterFrom = extras?.getParam("enter_from_merge"),
                enterMethod = extras?.getParam("enter_method"),
                actionType = extras?.getParam("action_type"),
                sourceType = extras?.getParam("product_source"),
                trackId = extras?.getParam("track_id"),
                itemOrder = extras?.getParam("item_order"),
                followStatus = extras?.getParam("follow_status"),
                isAd = extras?.getParam("is_ad"),
                requestId = extras?.getParam("request_id"),
                pName = extras?.getParam("page_name"),
                extras = dynamicParams,
                liveRole = extras?.getParam("live_role")
            )
        }
    }

    /**
     * Parameters are reported only while the component is visible and its view has alpha above 0,
     * so a view faded to alpha 0 reports an empty map.
     */
    override fun getDefaultParams(): Map<String, String> {
        val view = view
        if (visible && view != null && view.alpha > 0f) {
            return dynamicParams
        }
        return emptyMap()
    }

    /**
     * Only trigger type 1 builds animators, and only status 8 adds one. The fade starts at the
     * current alpha, or at 0 when the view is already fully opaque, so an opaque view still fades
     * in visibly. It runs 100 ms after a 550 ms delay.
     */
    override fun createEnterAnimators(trigger: AnimTriggerInfo): List<Animator> {
        if (trigger.from.type == 1) {
            val animators = mutableListOf<Animator>()
            val view = view
            if (view != null) {
                if (trigger.from.status == 8) {
                    animators += AnimatorUtils.alphaAnimator(
                        if (view.alpha == 1f) 0f else view.alpha,
                        1f,
                        view
                    ).apply {
                        startDelay = 550
                        duration = 100
                    }
                }
            }
            return animators
        }
        return emptyList()
    }

    // A view that is GONE is not reported as blank; otherwise no view, no children or no alpha counts as blank
    override fun isBlank(): Boolean {
        val component = view
        // Example: a VISIBLE layout with 2 children and alpha 0.5 is not blank; the same layout at
        // alpha 0, or with no children, is blank.
        if (component == null || component.visibility != View.GONE) {
            // This cast expects the content view to be a ViewGroup, which holds for the
            // SingleLineFlowLayout made by createContentView.
            val parent = view as ViewGroup?
            if (parent == null || parent.childCount <= 0) {
                return true
            }
            val current = view ?: return true
            if (current.alpha <= 0f) {
                return true
            }
        }
        return false
    }

    override fun createExitAnimators(trigger: AnimTriggerInfo): List<Animator> {
        if (trigger.from.type == 1) {
            val animators = mutableListOf<Animator>()
            val view = view
            if (view != null) {
                // For type 1 and status 4, the view fades from its current alpha to 0 at once,
                // over 100 ms; any other status gives an empty list.
                if (trigger.from.status == 4) {
                    animators += AnimatorUtils.alphaAnimator(view.alpha, 0f, view).apply {
                        startDelay = 0
                        duration = 100
                    }
                }
            }
            return animators
        }
        return emptyList()
    }

    override fun bindData(dataHolder: StyleDataHolder) {
        // The base bind runs first because every step below reads this.dataHolder.
        super.bindData(dataHolder)
        val styleConfig =
            ((this.dataHolder?.style as AbsMuralComponentStyle?)?.extraStyle as MultiPromotionExtraStyle?)
                ?.promotionLabelConfig
        if (styleConfig != null) {
            val typeStyleConfigs = styleConfig.configs
            if (typeStyleConfigs != null) {
                // Entry "-1" is the fallback style only for promotionLabels. A placement label
                // whose type has no entry keeps its previous config.
                val defaultStyleConfig = typeStyleConfigs["-1"]
                (this.dataHolder?.state as FlashSalePromotionState?)?.promotionLabels?.forEach {
                    val realStyleConfig =
                        typeStyleConfigs[it.type.toString()] ?: defaultStyleConfig ?: return@forEach
                    // The configured height, or 16 when it is null, is written onto the shared
                    // config object, so all labels of one type get the same instance.
                    realStyleConfig.transientValue = firstNonNullInt(styleConfig.height, 16)
                    it.promotionLabelSingleConfig = realStyleConfig
                }
                (this.dataHolder?.state as FlashSalePromotionState?)?.placementLabels?.forEach {
                    val promotionLabelList = it.placementLabelList
                    promotionLabelList?.forEach { promotionLabel ->
                        val realStyleConfig = typeStyleConfigs[promotionLabel.type.toString()]
                            ?: return@forEach
                        realStyleConfig.transientValue = firstNonNullInt(styleConfig.height, 16)
                        promotionLabel.promotionLabelSingleConfig = realStyleConfig
                    }
                }
            }
        }

        val separatorStyle =
            ((this.dataHolder?.style as AbsMuralComponentStyle?)?.extraStyle as MultiPromotionExtraStyle?)
                ?.separatorStyle
        if (separatorStyle != null) {
            // Divider sizes are dp values turned into pixels, and each falls back to 0 when the
            // value is missing.
            val view = view as SingleLineFlowLayout?
            view?.horizontalDividerPx = firstNonNullInt(
                separatorStyle.padding?.left?.let { DimensionUtils.toPixel(DpConverter.toPx(it)) },
                0
            )
            view?.verticalDividerPx = firstNonNullInt(
                separatorStyle.padding?.top?.let { DimensionUtils.toPixel(DpConverter.toPx(it)) },
                0
            )
            view?.setDivider(
                GradientDrawableBuilder().apply {
                    defaultColor = separatorStyle.bgColor?.parseColor()
                    width = firstNonNullInt(
                        separatorStyle.size?.width?.let { DimensionUtils.toPixel(DpConverter.toPx(it)) },
                        0
                    )
                    height = firstNonNullInt(
                        separatorStyle.size?.height?.let { DimensionUtils.toPixel(DpConverter.toPx(it)) },
                        0
                    )
                }.build(context),
                0
            )
            view?.horizontalDividerPx = firstNonNullInt(
                separatorStyle.padding?.left?.let { DimensionUtils.toPixel(DpConverter.toPx(it)) },
                0
            )
            view?.verticalDividerPx = firstNonNullInt(
                separatorStyle.padding?.right?.let { DimensionUtils.toPixel(DpConverter.toPx(it)) },
                0
            )
        }

        // Clearing here stops the previous bind's parameters from being reported before
        // fillCacheDynamicParams runs again.
        dynamicParams.clear()
        getPromotionContainer()?.let { container ->
            val promotionState = dataHolder.state as FlashSalePromotionState?
            container.hasPromotion = false
            // Labels are rebuilt only when there is a state and the promotion setting is on;
            // otherwise the container is just hidden.
            if (promotionState != null && PinCardRefactorSettings.get().promotionEnable) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(container.container, null)
                // The children and the shownLabelViews map are cleared together, so the map lists
                // only this bind's plain label views.
                container.container.removeAllViews()
                container.shownLabelViews.clear()
                // A maxNum of 0 or less leaves the container's earlier maxTagCount unchanged.
                if (promotionState.maxNum > 0) {
                    container.container.maxTagCount = promotionState.maxNum
                }
                if (promotionState.promotionLabels?.isNotEmpty() == true) {
                    promotionState.promotionLabels?.forEachIndexed { _, it ->
                        if (it.type == 8) {
                            container.hasPromotion = true
                        }
                        val createTime = promotionState.createTime
                        val serviceTime = promotionState.serverTime
                        // Only type 4 passes false here.
                        val innerCountDown = 4 != it.type
                        // A missing or non-numeric time becomes 0, which sends the label down the
                        // plain-view branch.
                        val startTime = it.countdown?.startTime?.toLongOrNull() ?: 0L
                        val endTime = it.countdown?.endTime?.toLongOrNull() ?: 0L
                        // 无论预热还是创建样式都需要countdown字段内的信息
                        if ((4 == it.type || DefaultStyleChecker.check(it.defaultStyle)) && startTime > 0 && endTime > 0) {
                            val finalTime = CountDownFactory.create(
                                startTime,
                                endTime,
                                createTime,
                                serviceTime
                            )
                            // When CountDownFactory returns null, the label is not shown at all,
                            // not even as a plain view.
                            if (finalTime != null) {
                                // The old countdown is cancelled before its holder is replaced, so
                                // a later countdown label in the list takes the place of an
                                // earlier one.
                                container.countDownHolder?.countDownManager?.cancel()
                                container.countDownHolder =
                                    CountdownLabelHolder(
                                        container.container,
                                        innerCountDown,
                                        ChildCountBinder(container)
                                    ).apply {
                                        setStyle(FinalSizedItem())
                                    }.also { holder ->
                                        holder.bind(CountDownPromotionInfo(it, finalTime))
                                    }
                            }
                        } else {
                            if (it.type == 8) {
                                container.hasPromotion = true
                            }
                            val promotionLabelLayout = PromotionLabelConverter.toLabelLayout(
                                it,
                                container.context,
                                PromotionLabelConfigs.getPromotionLabelConfig(it.type)
                            )
                            val promotionLabelView =
                                PromotionView(container.context, null, 0).apply {
                                    bindStyle(promotionLabelLayout)
                                }

                            // Keyed by label so getCommonParams can match each view to its daInfo.
                            container.shownLabelViews[it] = promotionLabelView
                            container.container.addView(promotionLabelView)
                        }
                    }
                    // The container is shown only if the loop left at least one child in it.
                    container.setVisible(container.container.childCount > 0)
                } else {
                    container.setVisible(false)
                }
            } else {
                container.setVisible(false)
            }
        }

        // Keeps the countdown holder's label view, with end ellipsis, for updateRemainTime and
        // animateStock; it is null when there is no holder.
        promotionLabelView =
            getPromotionContainer()?.countDownHolder?.labelView?.apply {
                setPromotionTextEllipsize(TextUtils.TruncateAt.END)
            }
    }

    override fun updateFlashSaleInfo(state: Any?) {
        (state as FlashSalePromotionState).flashSaleAtmosphereInfo?.let {
            if (it.flashSaleAtmosphereStock != null) {
                flashSaleStock = it.flashSaleAtmosphereStock
            }
        }
    }

    fun getPromotionContainer(): PromotionTagTracker? = viewHelper.value

    override fun onStateChanged(status: Int) {
    }

    override fun onTransition(from: MuralState, to: MuralState) {
    }

    override fun getViewId(): Int {
        return R.id.o7q
    }

    override fun createContentView(styleDataHolder: StyleDataHolder): Any {
        // Reuses the existing view, so repeated calls return the same layout.
        return (view ?: SingleLineFlowLayout(context, null))
    }

    override fun updateRemainTime(status: MuralState, remainTime: Long) {
        MuralLogger.log("MultiPromotionComponent, updateRemainTime, remainTime: $remainTime")
        this.remainTime = remainTime
        when {
            // Statuses other than 8 return here, after remainTime has already been stored.
            status.status != 8 -> return

            else -> {
                val createTime =
                    (dataHolder?.state as FlashSalePromotionState?)?.showAtmosphereBeginMilliSecond ?: 0L

                val flashSalePromotionLabel =
                    (dataHolder?.state as FlashSalePromotionState?)?.flashSaleActivityPromotion

                val isInStock = flashSaleStock?.isInStock() == true
                when {
                    // Example: with a begin time of 60000 and a remaining time of 30000, the
                    // countdown is shown if the label is visible or in stock.
                    remainTime < createTime && (promotionLabelView?.isVisible() == true || isInStock) -> {
                        promotionLabelView?.setCountDownText(remainTime)
                        if (flashSalePromotionLabel != null) {
                            val minStyle = flashSalePromotionLabel.promotionLabelSingleConfig
                            // If the style hides text during the countdown and the feature agrees,
                            // the text becomes the button name, or the label text when that is
                            // empty. The return then skips the plain-text update below.
                            if (minStyle != null && minStyle.hideTextWhenCountDown &&
                                LivePromotionTagHideTextFeature.shouldHideText(
                                    PromotionLabelUtil.isLiveFlashSale(flashSalePromotionLabel)
                                )
                            ) {
                                val text =
                                    if (TextChecker.isNotEmpty(
                                            PromotionLabelUtil.getButtonName(
                                                flashSalePromotionLabel
                                            )
                                        )
                                    ) {
                                        PromotionLabelUtil.getButtonName(flashSalePromotionLabel)
                                    } else {
                                        flashSalePromotionLabel.text
                                    }
                                promotionLabelView?.setPromotionText(text)
                                return
                            }
                        }
                        promotionLabelView?.setPromotionText(flashSalePromotionLabel?.text)
                    }

                    // At or past the begin time, a visible label gets -1 as its countdown value
                    // and the plain label text.
                    remainTime >= createTime && promotionLabelView?.isVisible() == true -> {
                        promotionLabelView?.setCountDownText(-1L)
                        promotionLabelView?.setPromotionText(flashSalePromotionLabel?.text)
                    }

                    // Before the begin time, with the label hidden and out of stock, only the text
                    // is set.
                    remainTime < createTime -> {
                        promotionLabelView?.setPromotionText(flashSalePromotionLabel?.text)
                    }
                }
            }
        }
    }

    override fun animateStock(
        status: MuralState,
        stock: FlashSaleAtmosphereStock,
        animators: MutableList<Animator>
    ) {
        // The stock is stored first, so a later updateRemainTime uses it.
        flashSaleStock = stock
        promotionLabelView?.animateCountDown(remainTime, animators, stock.isInStock())
    }

    override fun getCommonParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // Each key is added only when the tracker or countdown holder supplies a value, so
            // keys can be absent.
            getPromotionContainer()?.countDownHolder?.getSaleStyle()?.let {
                put("flashsale_status", it)
            }
            getPromotionContainer()?.countDownHolder?.getCountdownStyle()?.let {
                put("countdown_type", it)
            }
            getPromotionContainer()?.let {
                put("is_free_shipping", if (it.hasPromotion) "1" else "0")
            }
            getPromotionContainer()?.let { tracker ->
                put(
                    "promotion_activity_name",
                    tracker.shownLabelViews.mapNotNull {
                        val label = it.key
                        val promotionLabelView = it.value
                        // A label counts only if its view is still a child of the tracker's
                        // container and was laid out with a non-zero width; its activity name is
                        // kept only if non-empty.
                        if (promotionLabelView.parent == tracker.container && promotionLabelView.width > 0) {
                            label.daInfo?.get("activity_name")
                                ?.takeIf { activityName -> StringUtils.isNotEmpty(activityName.toString()) }
                                ?.toString()
                        } else {
                            null
                        }
                    }.joinToString(",")
                )
            }
            getPromotionContainer()?.let { tracker ->
                put(
                    "promotion_promotion_tag",
                    tracker.shownLabelViews.flatMap {
                        val label = it.key
                        val promotionLabelView = it.value
                        val result = mutableListOf<String>()
                        if (promotionLabelView.parent == tracker.container && promotionLabelView.width > 0) {
                            // Because toString is called on a nullable value, a missing or empty
                            // tag is added as the text "null".
                            result.add(
                                label.daInfo?.get("product_promotion_tag")
                                    ?.takeIf { tag -> StringUtils.isNotEmpty(tag.toString()) }
                                    .toString()
                            )
                            // The whole daInfo map's string form is then added after the tag.
                            label.daInfo?.let { tagInfo ->
                                result.add(tagInfo.toString())
                            }
                        }

                        return@flatMap result
                    }.joinToString(",")
                )
            }
        }
    }

    override fun getTrackParams(): Map<String, String> {
        // Uses the same tracker-derived map as getExtraParams.
        return getExtraParams()
    }

    companion object {
        /**
         * The name this component reports through name().
         */
        private const val TAG = "component_promotion_label"
    }
}
