package app.ui

import Y.ALAdapterS1S0201000_29
import Y.ALAdapterS1S1200000_29
import Y.ALAdapterS24S0100000_29
import Y.ALAdapterS4S0210000_29
import Y.ALAdapterS6S0101000_29
import Y.AUListenerS148S0300000_29
import Y.AUListenerS208S0200000_29

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS556S0100000_29

import webcast.data.oec_msg.ProductItem

class HorizontalPopCardView(context: Context, set: AttributeSet?, i: Int) :
    BasePopCardView(context, set, i), CardViewListener {

    var productPriceLayoutRef: ViewGroup? = null
    var productMinDepositRef: TuxTextView? = null
    var productAfterCouponPriceRef: TuxTextView? = null
    var sellingPointView: SingleLineFlowLayout? = null
    var btnBuyViewRef: PopCardActionButton? = null
    var sellerBrandView: SellerBrandLogoView? = null
    var productDescView: PromotionLabelTextView2? = null
    var productMainImageLayout: ConstraintLayout? = null
    var productAtmosphereLayout: FrameLayout? = null
    var promotionLayout: SingleLineFlowLayout? = null
    var secondPromotionLayout: SingleLineFlowLayout? = null
    var assistantIconViewRef: TuxIconView? = null
    var liveExclusiveFlashSaleLayoutRef: LinearLayout? = null
    var creatorExclusivePricePreheatLayoutRef: LinearLayout? = null
    var closeIconViewRef: TuxIconView? = null
    var benefitsVerticalLayoutRef: BenefitsVerticalLayout? = null
    var liveExclusiveFlashSaleLayoutV4Ref: BenefitsVerticalLayout? = null
    var nextActionDividerLine: View? = null
    var nextActionLowerLayout: ConstraintLayout? = null
    var nextActionUpperLayout: ConstraintLayout? = null

    // 展示福利条的行数
    var benefitShowLines = 0
    var runningAnimator: Animator? = null
    var hasReportedMainShow = false
    var hasReportedSecondShow = false
    var isSecondaryMode = false
    var productImageSizeMode = 1
    val popCardStyleLazy = LazyFactory.create(AFwS210S0000000_29.`get$arr$`(324))
    var flashSaleState = -1
    val moreActionFlipLazy = LazyFactory.create(AwS556S0100000_29(this, 404))

    val priceView: PriceLayoutController<TagFlowLayout>
    val buyButtonController: BuyButtonController
    val sellerLogoController: SellerLogoPresenter
    val productDescController: ProductInfoViewHolder
    val productMainImageController: ProductImagePresenter<ConstraintLayout>
    val atmosphereController: AtmosphereLayout
    val sellingPointController: SellingPointItemsController
    val promotionController: PromotionItemsView
    val secondPromotionController: PromotionItemsView
    val flashSaleController: FlashSaleLayout
    val assistantController: AssistantSwitchViewHolder
    val preheatController: ExclusivePricePreheatHolder

    constructor(context: Context) : this(context, null, 0)

    init {
        val wrapper = ContextThemeWrapper(context, R.style.aax)
        val inflater = ViewUtils5.layoutInflaterFrom(context).cloneInContext(wrapper)
        if (GateNovember.isEnabled()) {
            ViewUtils5.inflate(R.layout.byq, inflater, this)
        } else {
            ViewUtils5.inflate(R.layout.byp, inflater, this)
        }

        priceView = if (GateNovember.isEnabled()) {
            PriceLayoutController(getEcommerceliveProductPriceLayoutFromXml(), getEcommerceliveProductMinDepositFromXml(), getEcommerceliveProductAfterCouponPriceFromXml(), PriceViewCreator2Legacy())
        } else {
            PriceLayoutController(getEcommerceliveProductPriceLayoutFromXml(), getEcommerceliveProductMinDepositFromXml(), getEcommerceliveProductAfterCouponPriceFromXml(), PriceViewCreator())
        }

        buyButtonController = BuyButtonController(getEcommerceliveBtnBuyFromXml())
        sellerLogoController = SellerLogoPresenter(getEcommerceliveSellerBrandFromXml())
        productDescController = ProductInfoViewHolder(getEcommerceliveProductDescFromXml())
        productMainImageController = ProductImagePresenter(getEcommerceliveProductMainImageLayoutFromXml(), ProductImageViewCreator())
        atmosphereController = AtmosphereLayout(getEcommerceliveProductAtmosphereLayoutFromXml()).apply {
            atmosphereListener = PopCardAtmosphereListener(this@HorizontalPopCardView)
        }
        if (GateNovember.isEnabled()) {
            val promotionView = SingleLineFlowLayout(context, null).apply {
                id = R.id.g8u
                ViewUtils5.setVisibility(this, 8)
            }
            val secondPromotionView = SingleLineFlowLayout(context, null).apply {
                id = R.id.g8z
                ViewUtils5.setVisibility(this, 8)
            }
            val sellingPointItemsView = SingleLineFlowLayout(context, null).apply {
                id = R.id.u24
                ViewUtils5.setVisibility(this, 8)
            }
            val benefitsVerticalLayout = getBenefitsVerticalLayoutFromXml()
            if (benefitsVerticalLayout != null) {
                benefitsVerticalLayout.setVerticalLayoutDirection(0)
                benefitsVerticalLayout.setViews(listOf(
                    Pair(promotionView, 10),
                    Pair(secondPromotionView, 20),
                    Pair(sellingPointItemsView, 30),
                ))
            }
            sellingPointController = SellingPointItemsController(sellingPointItemsView)
            promotionController = PromotionItemsView(promotionView, "promotion_items")
            secondPromotionController = PromotionItemsView(secondPromotionView, "second_promotion_items")
            getEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4()?.setVerticalLayoutDirection(0)
            flashSaleController = FlashSaleLayout(getEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4())
        } else {
            sellingPointController = SellingPointItemsController(getSellingPointViewFromXml())
            promotionController = PromotionItemsView(getEcommercelivePromotionLayoutFromXml(), "promotion_items")
            secondPromotionController = PromotionItemsView(getEcommerceliveSecondPromotionLayoutFromXml(), "second_promotion_items")
            flashSaleController = FlashSaleLayout(getEcommerceliveLiveExclusiveFlashSaleLayoutFromXml())
        }

        assistantController = AssistantSwitchViewHolder(getEcommerceliveIconAssistantFromXml())
        preheatController = ExclusivePricePreheatHolder(getEcommerceliveCreatorExclusivePricePreheatLayoutFromXml())
        flashSaleController.popCardHost = this
        controllerLifecycleManager.register(promotionController)
        controllerLifecycleManager.register(secondPromotionController)
        controllerLifecycleManager.register(productMainImageController)
        controllerShowParametersManager.paramsMap[promotionController.controllerKey] = ShowParameterManagerData(promotionController, true)
        controllerShowParametersManager.paramsMap[secondPromotionController.controllerKey] = ShowParameterManagerData(secondPromotionController, true)
        controllerShowParametersManager.paramsMap[sellingPointController.controllerKey] = ShowParameterManagerData(sellingPointController, true)
        controllerShowParametersManager.paramsMap["atmosphere_layout"] = ShowParameterManagerData(atmosphereController, false)

        if (GateNovember.isEnabled()) {
            val closeIconView = IconDrawableBuilder().apply {
                this.width = RoundUtils.roundToInt(DimenUtils.dp2px(16))
                this.height = RoundUtils.roundToInt(DimenUtils.dp2px(16))
                this.iconRes = R.raw.icon_x_mark_small
                this.tintAttr = R.attr.a0u
            }.build(context)
            val drawable = GradientDrawableBuilder().apply {
                this.width = RoundUtils.roundToInt(DimenUtils.dp2px(24))
                this.height = RoundUtils.roundToInt(DimenUtils.dp2px(24))
                this.fillColorAttr = R.attr.zc
                this.cornerRadius = RoundUtils.roundToInt(DimenUtils.dp2px(200)).toFloat()
            }.build(context)
            val closeIconDrawable = RtlUtils.combineLayers(closeIconView, drawable)
            getEcommerceliveIconCloseFromXml()?.setImageDrawable(closeIconDrawable)
        }
    }

    companion object {
        @JvmStatic
        fun hasVisibleAfterCouponPrice(vo: UsPopupCardVO): Boolean {
            val afterCouponPriceContent = vo.afterCouponPriceContent
            if (afterCouponPriceContent != null && StringChecks.notEmpty(afterCouponPriceContent)) {
                val displayMode = vo.promotionInfo?.productPrice?.minPrice?.priceDisplayMode
                if (displayMode != null && displayMode == 1) {
                    val displayText = vo.promotionInfo?.productPrice?.minPrice?.priceHideInfo?.displayText
                    if (StringChecks.notEmpty(displayText)) return false
                }
                return true
            }
            return false
        }

        /**
         * @param applyFlashSaleNow 为true时立即展示直播专享标，否则只记录待展示的状态
         * @param continueWithFlashSale 存在直播专享标时，是否继续刷新福利条
         */
        @JvmStatic
        fun refreshBenefits(
            cardView: HorizontalPopCardView,
            vo: UsPopupCardVO,
            applyFlashSaleNow: Boolean = false,
            continueWithFlashSale: Boolean = false
        ) {
            val promotionLabels = ArrayList<PromotionLabel>()
            var oriLabel: PromotionLabel? = null
            val labels = vo.promotionInfo?.promotionLabels
            if (labels != null) {
                for (label in labels) {
                    if (PromotionLabelUtil.isLiveFlashSaleLabel(label)) {
                        oriLabel = label
                        continue
                    }
                    promotionLabels.add(label)
                }
            }

            val atmosphereInfo = vo.flashSaleAtmosphereInfo
            var maxBenefitRows = 2
            if (oriLabel != null && atmosphereInfo != null) {
                cardView.productDescController.setMaxLines(1)
                val flashSaleMode = if (IsEnhanceBrandExp.isEnabled() &&
                    cardView.sellerLogoController.isVisible() &&
                    cardView.flashSaleState != 1
                ) 1 else 2
                val flashSaleState = LiveExclusiveFlashSaleState(
                    flashSaleMode,
                    atmosphereInfo,
                    oriLabel,
                    cardView.popupCardVO?.createTime ?: 0L,
                    cardView.popupCardVO?.serverTime ?: 0L,
                    vo.promotionInfo?.promotionLabels ?: emptyList(),
                    vo.promotionInfo?.secondPromotionLabels ?: emptyList(),
                    cardView.popupCardVO?.weakenLiveFlashSaleAtmosphere ?: 0,
                )
                if (applyFlashSaleNow) {
                    cardView.flashSaleController.showState(flashSaleState)
                } else {
                    val flashSaleController = cardView.flashSaleController
                    ViewUtils5.clearViewAnimation(flashSaleController.root)
                    flashSaleController.currentState = -2
                    flashSaleController.stockStatus = -1
                    flashSaleController.countDownState = -1
                    flashSaleController.stockInfo = null
                    flashSaleController.atmosphereInfo = null
                    flashSaleController.countDownInfo = null
                    flashSaleController.pendingState = flashSaleState
                }
                if (!continueWithFlashSale || !IsEnhanceBrandExp.isEnabled()) return
            } else {
                cardView.flashSaleController.setVisible(false)
            }

            if (hasVisibleAfterCouponPrice(vo)) {
                maxBenefitRows = 1
            }
            if (cardView.sellerLogoController.isVisible()) {
                maxBenefitRows--
            }
            Logger16.logD("maxBenefitRows:$maxBenefitRows")
            cardView.benefitShowLines = 0
            if (GateNovember.isEnabled()) {
                cardView.getBenefitsVerticalLayoutFromXml()?.setMaxLines(maxBenefitRows)

                // 先展示促销标
                if (cardView.benefitShowLines < maxBenefitRows) {
                    if (cardView.bindPromotionItems(cardView.promotionController, promotionLabels, vo)) {
                        Logger16.logD("show promotion tags")
                        cardView.benefitShowLines++
                    }
                    // 再展示组合标
                    if (cardView.benefitShowLines < maxBenefitRows) {
                        if (cardView.bindPromotionItems(
                                cardView.secondPromotionController,
                                vo.promotionInfo?.secondPromotionLabels ?: emptyList(),
                                vo
                            )
                        ) {
                            Logger16.logD("show second promotion tags")
                            cardView.benefitShowLines++
                        }
                    }

                    // 再展示卖点
                    if (cardView.benefitShowLines < maxBenefitRows && cardView.bindSellingPoints(vo)) {
                        Logger16.logD("show selling point tags")
                        cardView.benefitShowLines++
                    }
                }
            } else {
                // 先展示促销标
                if (cardView.benefitShowLines < maxBenefitRows) {
                    if (cardView.bindPromotionItems(cardView.promotionController, promotionLabels, vo)) {
                        Logger16.logD("show promotion tags")
                        cardView.benefitShowLines++
                    }
                    // 再展示组合标
                    if (cardView.benefitShowLines < maxBenefitRows) {
                        if (cardView.bindPromotionItems(
                                cardView.secondPromotionController,
                                vo.promotionInfo?.secondPromotionLabels ?: emptyList(),
                                vo
                            )
                        ) {
                            Logger16.logD("show second promotion tags")
                            cardView.benefitShowLines++
                        } else {
                            Logger16.logD("hide second promotion tags,benefitShowLines vs maxBenefitRows:${cardView.benefitShowLines} vs $maxBenefitRows")
                            cardView.secondPromotionController.setVisible(false)
                        }
                    } else {
                        Logger16.logD("hide second promotion tags,benefitShowLines vs maxBenefitRows:${cardView.benefitShowLines} vs $maxBenefitRows")
                        cardView.secondPromotionController.setVisible(false)
                    }

                    // 再展示卖点
                    if (cardView.benefitShowLines < maxBenefitRows && cardView.bindSellingPoints(vo)) {
                        Logger16.logD("show selling point tags")
                        cardView.benefitShowLines++
                    } else {
                        Logger16.logD("hide selling point tags,benefitShowLines vs maxBenefitRows:${cardView.benefitShowLines} vs $maxBenefitRows")
                        cardView.sellingPointController.setVisible(false)
                    }
                }

                // 福利条占满时，最后一行对齐到按钮左侧
                if (cardView.benefitShowLines >= maxBenefitRows) {
                    var showLines: Int
                    if (cardView.promotionController.isVisible()) {
                        cardView.alignBenefitView(
                            cardView.promotionController.root,
                            maxBenefitRows - 1 <= 0
                        )
                        showLines = 1
                    } else {
                        showLines = 0
                    }
                    if (cardView.secondPromotionController.isVisible()) {
                        cardView.alignBenefitView(
                            cardView.secondPromotionController.root,
                            showLines >= maxBenefitRows - 1
                        )
                        showLines++
                    }
                    if (cardView.sellingPointController.isVisible()) {
                        cardView.alignBenefitView(
                            cardView.sellingPointController.root,
                            showLines >= maxBenefitRows - 1
                        )
                    }
                }
            }

            cardView.refreshTitleMaxLines(vo)
        }
    }

    private fun getPopCardStyle(): EditorStateProvider {
        return popCardStyleLazy.value as EditorStateProvider
    }

    private fun getVisibleBtn(): View {
        return if (assistantController.isVisible()) assistantController.root else buyButtonController.root
    }

    private fun setBenefitsSectionAlignRule(benefits: BenefitsVerticalLayout?) {
        if (benefits != null) {
            val marginEndThreshold = getVisibleBtn().top - benefits.top - DpUtils.dp(6)
            if (marginEndThreshold > 0) {
                benefits.setMarginEndThreshold(marginEndThreshold)
            }

            val marginEndValue = if (benefits.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                (getVisibleBtn().right + DpUtils.dp(4) - benefits.left).let {
                    if (it >= 0) it else 0
                }
            } else {
                (benefits.right - (getVisibleBtn().left - DpUtils.dp(4))).let {
                    if (it >= 0) it else 0
                }
            }
            benefits.setMarginEndValue(marginEndValue)
            Logger16.logI("$benefits marginEndThreshold = ${benefits.getMarginEndThreshold()}, marginEndValue = ${benefits.getMarginEndValue()}")
        }
    }

    private fun setPopCardStyle(vo: UsPopupCardVO) {
        val popCardStyle = getPopCardStyle()

        background = GradientDrawableBuilder().apply {
            cornerRadius = popCardStyle.getCardStyle().getCornerRadius()
            fillColorAttr = R.attr.e5
        }.build(context)
        setPaddingRelative(0, 0, 0, popCardStyle.getCardStyle().getBottomPadding())
        productMainImageController.apply {
            val imageStyle = popCardStyle.getImageStyle()
            this.imageStyle = imageStyle
            imageLayoutSpec = ProductImagePresenter.computeImageSpec(imageStyle)
            imageHolder.applyImageStyle(imageStyle)
            (getSizeHolder() as FixSizeImageHolder).applySize(root as ViewGroup)
        }
        productDescController.apply {
            titleStyle = popCardStyle.getTitleStyle()
            if (!GateNovember.isEnabled()) LayoutParamsApplier.apply(titleStyle.getLayoutSpec(), root)
        }
        buyButtonController.apply {
            buttonStyle = popCardStyle.getButtonStyle()
            buttonLayoutSpec = BuyButtonController.computeButtonSpec(buttonStyle)
        }
        sellingPointController.applyStyle(popCardStyle.getSellingPointStyle())
        priceView.apply {
            val style = popCardStyle.getPriceStyle()
            priceStyle = style
            priceLayoutSpec = PriceLayoutController.computePriceSpec(style)
            priceRenderer.applyPriceStyle(style)
        }
        promotionController.promotionStyle = popCardStyle.getPromotionStyle()
        secondPromotionController.promotionStyle = popCardStyle.getPromotionStyle()
        atmosphereController.atmosphereStyle = popCardStyle.getAtmosphereStyle()
        (productMainImageController.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            atmosphereController.startOffset = it.width + it.marginStart
        }

        val layoutStyle = vo.productCardConfig?.layoutStyle ?: 0
        if (layoutStyle == 1) {
            (productDescController.root as TuxTextView).setTuxFont(62)
        } else {
            (productDescController.root as TuxTextView).setTuxFont(61)
        }
        flashSaleController.layoutStyle = layoutStyle
        if (GateNovember.isEnabled()) {
            // 刷新福利条布局方向
            if (vo.productCardConfig?.layoutStyle == 1) {
                getBenefitsVerticalLayoutFromXml()?.setVerticalLayoutDirection(1)
                getEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4()?.setVerticalLayoutDirection(1)
            } else {
                getBenefitsVerticalLayoutFromXml()?.setVerticalLayoutDirection(0)
                getEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4()?.setVerticalLayoutDirection(0)
            }

            // 刷新福利条分隔符
            val separator = vo.promotionInfo?.styleConfig?.promotionLabelConfig?.separator
            if (separator != null) {
                getEcommercelivePromotionLayoutFromXml()?.setDividerSymbol(separator)
                getEcommerceliveSecondPromotionLayoutFromXml()?.setDividerSymbol(separator)
                (flashSaleController.firstLabelLayoutLazy.value as SingleLineFlowLayout).setDividerSymbol(separator)
                (flashSaleController.secondLabelLayoutLazy.value as SingleLineFlowLayout).setDividerSymbol(separator)
            }
        }
    }

    private fun setProductInfoAtStartOfCloseBtn(titleView: View) {
        if (GateNovember.isEnabled()) return
        (titleView.layoutParams as ConstraintLayoutParams).let {
            if (it.endToStart != -1 || it.endToEnd != 0) {
                it.endToStart = -1
                it.endToEnd = 0
                it.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.tp)
                ViewUtils5.setLayoutParams(titleView, it)
            }
        }
    }

    override fun isBuyButtonUnavailable(): Boolean {
        return buyButtonController.isUnavailable ?: false
    }

    override fun bindCard(
        vo: UsPopupCardVO,
        extraParams: PopCardTrackParams?,
        evtCb: ((Boolean, String) -> Unit)?,
        needHideClose: Boolean,
        isBackupUIMode: Boolean,
        currIAction: Int,
    ) {
        setPopCardStyle(vo)
        hasReportedMainShow = false
        hasReportedSecondShow = false
        isSecondaryMode = isBackupUIMode
        resetViewsState()
        loadProductImage(vo, needHideClose, currIAction)
        controllerLifecycleManager.dispatchReset()
        popupCardVO = vo
        flashSaleState = -1
        productImageSizeMode = currIAction

        ProductImagePresenter.bindBagIndex(productMainImageController, vo.bagIndex, vo.source, vo.platform)
        updateBuyButton(vo.isSoldOut, isFlashSaleSoldOut(), vo.buyButtonType)

        assistantController.bind(UsAssistantInfo(vo.assistantSwitch, vo.assistantModules))
        if (assistantController.isVisible()) {
            buyButtonController.setVisible(false)
            ViewUtils5.setOnClickListener(PopCardClickListener(this, 1, 42), assistantController.root)
            val map = extraShowParams
            map["has_live_helper"] = "1"
            map["user_type"] = "moderator"
            map["moderator_id"] = extraParams?.getParam("author_id") ?: ""
        } else {
            buyButtonController.setVisible(true)
        }

        sellerLogoController.bindLogo(vo.enhancedBrandLogo)
        if (sellerLogoController.isVisible()) {
            alignTitleEndToButton(productDescController.root, buyButtonController.root)
        } else {
            setProductInfoAtStartOfCloseBtn(productDescController.root)
        }

        liveOuterFlag = ServiceManager.get().getService(ILiveOuterService::class.java).getPopCardConfig().isCompactMode()
        refreshBenefits(this, vo, false, true)
        vo.promotionInfo?.promotionStickers?.let { stickers ->
            productMainImageController.bindStickers(stickers, extraShowParams)
        }
        vo.topBrand?.let { topBrand ->
            productMainImageController.bindTopBrand(topBrand)
        }
        productDescController.bind(UsProductInfo(vo.title, false, vo.promotionInfo?.placementLabels, 28))
        preheatController.bind(UsPrelaunchInfo(vo.promotionInfo?.prelaunchPromotionLabel))
        val atmosphereTags = ArrayList<MediaInfo3>()
        atmosphereTags.addAll(vo.atmosphereTags)
        atmosphereTags.addAll(vo.staticAtmosphereInfoList ?: ArrayList())
        setAtmosphereTags(atmosphereTags)
        val singlePrice = vo.promotionInfo?.productPrice?.minPrice
        if (singlePrice != null) {
            val priceStyleConfig = PriceStyleConfig(
                singlePrice.priceUiConfig?.configs?.get("pin_card"),
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.currency,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.prefix,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.formatOriginPrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.formatAvailablePrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.discount,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.exceedDisplayAvailablePrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.exceedFormatOriginPrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.exceedDiscount,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.discountDisplayOrder,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.afterCouponPrice,
            )
            priceView.styleConfig = priceStyleConfig
            (priceView.getPriceBinder() as PriceViewBinder).applyStyleConfig(priceStyleConfig)
            priceView.bindPrice(
                UsPriceInfo(
                    CouponStyleMapper.formatOriginPrice(singlePrice),
                    CouponStyleMapper.formatAvailablePrice(singlePrice),
                    singlePrice.pricePrefix,
                    singlePrice.discountFormat,
                    SinglePriceFormatter.toPriceParts(singlePrice),
                    vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
                    isPrelaunchShowing(),
                    singlePrice.priceDisplayMode,
                    singlePrice.priceHideInfo?.displayText,
                    vo.depositPrice,
                    vo.afterCouponPriceContent,
                )
            )
        }
        refreshPreheatState()

        ViewUtils5.setOnClickListener(AttachTask(evtCb, this, 0), getEcommerceliveIconCloseFromXml())
        ViewUtils5.setOnClickListener(PopCardPicClickListener(this, isBackupUIMode), productMainImageController.root)
        ViewUtils5.setOnClickListener(PopCardClickListener(this, 2, 42), productDescController.root)
        ViewUtils5.setOnClickListener(PopCardButtonClickListener(this, isBackupUIMode), buyButtonController.root)
        ViewUtils5.setOnClickListener(PopCardClickListener(this, 3, 42), this)

        // 原价或折扣展示时才需要监听价格区域布局变化
        val originPriceText = priceView.originPriceText
        if (originPriceText == null || originPriceText.visibility != View.VISIBLE) {
            val discountText = priceView.discountText
            if (discountText == null || discountText.visibility != View.VISIBLE) {
                Logger16.logV("origin price and discount not show")
                return
            }
        }
        priceView.root.removeOnLayoutChangeListener(priceView.rootLayoutListener)
        priceView.root.addOnLayoutChangeListener(priceView.rootLayoutListener)
        priceView.secondaryPriceView?.removeOnLayoutChangeListener(priceView.secondaryLayoutListener)
        priceView.secondaryPriceView?.addOnLayoutChangeListener(priceView.secondaryLayoutListener)
    }

    fun checkBenefitAlign(targetView: View, checkView: View) {
        if (targetView.visibility == View.VISIBLE) {
            if (targetView.bottom + UIUtils.dip2px(3, context) <= checkView.top) {
                alignEndToView(targetView, checkView)
                return
            }
            alignEndToStartOf(targetView, checkView)
            return
        }
        Logger16.logV("only visible benefitView need check")
    }

    override fun updateBuyButtonType(state: Int) {
        buyButtonController.updateBuyInfo(
            UsBuyInfo(isBuyButtonUnavailable() || isFlashSaleSoldOut(), flashSaleState == 1, state)
        )
    }

    override fun hideAtmosphereAndPromotionThenShowHidePrice() {
        Logger16.logI("hideAtmosphereAndPromotionThenShowHidePrice")
        atmosphereController.setTags(ArrayList())
        flashSaleController.setVisible(false)
        promotionController.setVisible(false)
        secondPromotionController.setVisible(false)
        popupCardVO?.promotionInfo?.productPrice?.minPrice?.let { singlePrice ->
            singlePrice.priceDisplayMode = 1
            priceView.bindPrice(
                UsPriceInfo(
                    CouponStyleMapper.formatOriginPrice(singlePrice),
                    CouponStyleMapper.formatAvailablePrice(singlePrice),
                    singlePrice.pricePrefix,
                    singlePrice.discountFormat,
                    SinglePriceFormatter.toPriceParts(singlePrice),
                    popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
                    isPrelaunchShowing(),
                    singlePrice.priceDisplayMode,
                    singlePrice.priceHideInfo?.displayText,
                    popupCardVO?.depositPrice,
                    popupCardVO?.afterCouponPriceContent,
                )
            )
        }
        refreshPreheatState()
    }

    override fun showMoreAction(resp: GetMoreActionResp, function: () -> Unit) {
        val upperViews = arrayListOf<View?>(getEcommerceliveNextActionUpperLayoutFromXml())
        val lowerViews = arrayListOf<View?>(getEcommerceliveNextActionLowerLayoutFromXml())
        val cardInfo = resp.cardInfo
        if (cardInfo != null) {
            val uiType = cardInfo.uiType
            if (uiType != null && uiType == 2 && !isSecondaryMode) {
                lowerViews.add(getEcommerceliveNextActionDividerLineFromXml())
            }
        }
        val flipController = getMoreActionFlipController()
        val fadeOutViews = arrayListOf<View?>(
            productDescController.root, sellingPointController.root, promotionController.root,
            secondPromotionController.root, priceView.root, buyButtonController.root
        )
        flipController.handler.removeCallbacksAndMessages(null)
        (flipController.fadeOutViews as ArrayList<View?>).clear()
        (flipController.fadeOutViews as ArrayList<View?>).addAll(fadeOutViews)
        (flipController.upperViews as ArrayList<View?>).clear()
        (flipController.upperViews as ArrayList<View?>).addAll(upperViews)
        (flipController.lowerViews as ArrayList<View?>).clear()
        (flipController.lowerViews as ArrayList<View?>).addAll(lowerViews)
        flipController.isFinished = false
        UsFlipCardController.actionKey = null
        UsFlipCardController.actionItemId = null
        flipController.showDurationMs = resp.cardInfo?.showTimeMs ?: 10000L
        flipController.hostContext = context
        flipController.onFinish = AwS556S0100000_29(function as AwS556S0100000_29, 405)
        flipController.isSecondaryMode = isSecondaryMode
        val callback = popCardViewCallback
        ViewUtils5.setOnClickListener(AttachTask(flipController, callback, 2), flipController.upperView)
        ViewUtils5.setOnClickListener(AttachTask(flipController, callback, 3), flipController.lowerView)
        resp.cardInfo?.buttonStyle?.let {
            getMoreActionFlipController().buttonProperty = it
        }
        UsFlipCardController.uiType = resp.cardInfo?.uiType ?: 0
        UsFlipCardController.entranceForm = (resp.getLogExtra()["entrance_form"] as String?) ?: ""
        UsFlipCardController.actionKey = resp.actionKey
        UsFlipCardController.actionItemId = resp.actionItemId

        val bindController = getMoreActionFlipController()
        val text = (productDescController.root as AppCompatTextView).text
        val imageView = productMainImageController.root
        val btnView = buyButtonController.root
        bindController.actionResp = resp
        val isUiType1 = resp.cardInfo?.uiType == 1
        if (!isUiType1 && resp.cardInfo?.uiType == 2) {
            val titleView = bindController.upperView.findViewById<TextView>(R.id.g82)
            if (titleView != null) {
                titleView.maxLines = 1
                titleView.text = text
            }
        }
        val title = resp.title
        if (title != null) {
            val highlightView: HighlightTextView = if (resp.cardInfo?.uiType == 1) {
                bindController.upperView.findViewById(R.id.g82)
            } else {
                bindController.lowerView.findViewById(R.id.g7z)
            }
            val iconUrl = title.rightIcon?.url
            highlightView.setHighlightText(title.wholeText ?: "", title.highlightPart ?: "", iconUrl, null)
        }
        if (resp.cardInfo?.uiType == 1) {
            bindController.applyActionCard(resp, 3)
            bindController.updateAnchorViews(imageView, btnView)
        }
        val hostContext = bindController.hostContext
        if (hostContext != null) {
            val pair = if (resp.cardInfo?.uiType == 1) {
                Pair(R.attr.erk, R.attr.er0)
            } else {
                Pair(R.attr.epn, R.attr.c3v)
            }
            val textColorAttr = pair.first
            val backgroundColorAttr = pair.second
            val actionButton = bindController.lowerView.findViewById<PopCardActionButton>(R.id.g7x)
            if (actionButton != null) {
                ThemeColorUtils.resolveColor(textColorAttr, hostContext)?.let {
                    actionButton.setTextColor(it)
                }
                ThemeColorUtils.resolveColor(backgroundColorAttr, hostContext)?.let { color ->
                    actionButton.background = GradientDrawableBuilder().apply {
                        cornerRadius = DimenUtils.dp2px(4)
                        fillColor = color
                    }.build(hostContext)
                }
                val property = bindController.buttonProperty
                if (property != null) {
                    val textColor = ColorProtector.parseColor(
                        if (DarkModeUtils.isDarkMode(actionButton.context) && StringValidator.isValid(property.displayTextColorDarkMode))
                            property.displayTextColorDarkMode else property.displayTextColor
                    )
                    val backgroundColor = ColorProtector.parseColor(
                        if (DarkModeUtils.isDarkMode(actionButton.context) && StringValidator.isValid(property.backgroundColorDarkMode))
                            property.backgroundColorDarkMode else property.backgroundColor
                    )
                    actionButton.text = property.displayText
                    actionButton.setTextColor(textColor)
                    actionButton.background = GradientDrawableBuilder().apply {
                        cornerRadius = DimenUtils.dp2px(4)
                        fillColor = backgroundColor
                    }.build(hostContext)
                }
            }
            bindController.lowerView.findViewById<PopCardActionButton>(R.id.g7x)?.setAutoSizeEnabled(true)
        }

        val animController = getMoreActionFlipController()
        animController.isFlipped = true
        val animators = ArrayList<Animator>()
        for (view in animController.fadeOutViews as ArrayList<View>) {
            animators.add(ViewAnimators.alpha(1.0F, 0.0F, view))
        }
        for (view in animController.upperViews as ArrayList<View>) {
            ViewUtils5.applyVisibility(0, view)
            ViewUtils5.setViewAlpha(view, 0.0F)
            animators.add(ViewAnimators.alpha(0.0F, 1.0F, view))
        }
        for (view in animController.lowerViews as ArrayList<View>) {
            ViewUtils5.applyVisibility(0, view)
            ViewUtils5.setViewAlpha(view, 0.0F)
            animators.add(ViewAnimators.alpha(0.0F, 1.0F, view))
            val offset = DimenUtils.dp2px(36)
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offset, 0.0F))
        }
        val set = AnimatorSet()
        set.playTogether(animators)
        set.interpolator = Interpolators.standard()
        set.duration = 300L
        set.addListener(ALAdapterS24S0100000_29(animController, 11))
        set.start()
        animController.flipAnimator = set
    }

    override fun updateFlashSaleStateRemainTime(state: Int, count: Long) {
        Logger16.logI("updateFlashSaleStateRemainTime state = $state")
        if (state != 1) {
            if (state == 2) {
                val currentState = flashSaleState
                if (1 != currentState && 2 != currentState) {
                    val vo = popupCardVO
                    if (vo == null || true != vo.isInStock || isFlashSaleSoldOut()) {
                        return
                    }
                }
                val tag = AtmosphereTag()
                tag.tagType = 5
                tag.count = count
                tag.showBeginMs = popupCardVO?.showAtmosphereBeginMilliSecond ?: 0L
                tag.weakenFlashSale = popupCardVO?.weakenLiveFlashSaleAtmosphere ?: 0
                tag.creatorLimitType = popupCardVO?.flashSaleAtmosphereInfo?.creatorLimitType ?: 0
                val stock = popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
                if (stock != null) {
                    stock.stockLimit = popupCardVO?.flashSaleStockLimit ?: 0
                }
                tag.stock = stock
                tag.activityId = popupCardVO?.flashSaleAtmosphereInfo?.activityId
                atmosphereController.showTag(5, tag, true, 550L, isBuyButtonUnavailable() || isFlashSaleSoldOut())

                val flashSale = flashSaleController
                val beginMs = popupCardVO?.showAtmosphereBeginMilliSecond ?: 0L
                val isStockLimited = popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.isStockLimited() == true
                val weaken = popupCardVO?.weakenLiveFlashSaleAtmosphere ?: 0
                flashSale.remainTime = count
                val label = flashSale.pendingState?.label
                if (count < beginMs) {
                    val countDownView = flashSale.countDownView
                    if (countDownView != null && countDownView.isCountingDown() || isStockLimited || weaken == 1) {
                        flashSale.countDownView?.setCountDownText(count)
                        if (label != null) {
                            val singleConfig = label.promotionLabelSingleConfig
                            if (singleConfig != null && singleConfig.hideTextWhenCountDown &&
                                BoolUtils.isTrue(PromotionLabelUtil.isLiveFlashSaleLabel(label))
                            ) {
                                val text = if (StringChecks.notEmpty(PromotionLabelUtil.getShortText(label))) {
                                    PromotionLabelUtil.getShortText(label)
                                } else {
                                    label.text
                                }
                                flashSale.countDownView?.setPromotionText(text)
                                return
                            }
                        }
                        flashSale.countDownView?.setPromotionText(label?.text)
                    } else {
                        flashSale.countDownView?.setPromotionText(label?.text)
                    }
                } else {
                    val countDownView = flashSale.countDownView
                    if (countDownView != null && countDownView.isCountingDown()) {
                        flashSale.countDownView?.setCountDownText(-1L)
                        flashSale.countDownView?.setPromotionText(label?.text)
                    }
                }
            }
            return
        }
        flashSaleController.updateCountDownText(CountDownFormatter.format(count))
    }

    override fun refreshPromotionAndPrice(i: Int, needPromotion: Boolean) {
        Logger16.logD("refreshPromotionAndPrice, needPromotion = $needPromotion, priceDisplayMode:${popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceDisplayMode}")
        val vo = popupCardVO ?: return
        val animator = runningAnimator
        if (animator == null || true != animator.isStarted) {
            if (needPromotion) {
                refreshBenefits(this, vo)
            }
            vo.promotionInfo?.productPrice?.minPrice?.let { singlePrice ->
                priceView.bindPrice(
                    UsPriceInfo(
                        CouponStyleMapper.formatOriginPrice(singlePrice),
                        CouponStyleMapper.formatAvailablePrice(singlePrice),
                        singlePrice.pricePrefix,
                        singlePrice.discountFormat,
                        SinglePriceFormatter.toPriceParts(singlePrice),
                        vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
                        isPrelaunchShowing(),
                        singlePrice.priceDisplayMode,
                        singlePrice.priceHideInfo?.displayText,
                        vo.depositPrice,
                        vo.afterCouponPriceContent,
                    )
                )
            }
            refreshPreheatState()
            return
        }
        Logger16.logV("animator is running, wait for anim")
        runningAnimator?.addListener(ALAdapterS4S0210000_29(needPromotion, this, vo, 0))
    }

    override fun refreshTitle(title: String?, img: Img?) {
        if (!isAttachedToWindow) {
            Logger16.logW("not shown, don't refresh title")
            return
        }
        val vo = popupCardVO ?: return
        if (!title.isNullOrEmpty()) {
            productDescController.bind(UsProductInfo(title, false, vo.promotionInfo?.placementLabels, 28))
            val flipController = getMoreActionFlipController()
            val text = (productDescController.root as AppCompatTextView).text
            if (flipController.isFlipped) {
                val uiType = UsFlipCardController.uiType
                if (uiType != 1 && uiType == 2) {
                    val titleView = flipController.upperView.findViewById<TextView>(R.id.g82)
                    if (titleView != null) {
                        titleView.maxLines = 1
                        titleView.text = text
                    }
                }
            }
        }
        if (img != null && StringChecks.notEmpty(img.url)) {
            val size = ViewUtils5Size.getImageSize(productImageSizeMode)
            val url = ImageOptimizer.optimize(img.url, size, size, ImageScene.LIVE_POP_CARD_PRODUCT_IMAGE)
            productMainImageController.loadImage(null, url, img.key)
        }
        requestLayout()
    }

    override fun showDefaultAtmosphere() {
        val vo = popupCardVO
        if (vo == null || !vo.isInStock) {
            atmosphereController.hideAll(AtmosphereHideCallback.`get$arr$`(300))
        }
        atmosphereController.showTopTag(null, null)
    }

    override fun updateFlashSaleStockStatus(stock: FlashSaleAtmosphereStock?, isSoldOut: Boolean, refreshButton: Boolean) {
        Logger16.logI("updateFlashSaleStockStatus stockStatus = ${stock?.activityStockStatus}, $refreshButton")
        if (stock != null) {
            stock.stockLimit = popupCardVO?.flashSaleStockLimit ?: 0
            val list = ArrayList<Animator>()
            flashSaleController.updateStock(stock, list)
            val atmosphere = atmosphereController
            val waiting = isSoldOut || isFlashSaleSoldOut()
            val currentTag = atmosphere.currentTag
            if (currentTag != null && currentTag.getTagType() == 5) {
                val tag = atmosphere.currentTag as? AtmosphereTag
                if (tag != null) {
                    tag.stock = stock
                }
                atmosphere.showTag(5, tag, false, isWaitingForPriceUpdated = waiting, animators = list)
            }
            if (list.isNotEmpty()) {
                val set = AnimatorSet()
                set.duration = 300L
                set.playTogether(list)
                set.start()
            }
        }
        if (refreshButton) {
            updateBuyButton(popupCardVO?.isSoldOut == true, isSoldOut, null)
        }
    }

    override fun changeViewToState(newState: Int, oldState: Int?) {
        Logger16.logD("changeViewToState fromState = $oldState, state = $newState")
        flashSaleState = newState
        var animator: Animator? = null
        var tag: DiscountTag? = null
        if (newState != -1) {
            if (newState == 0) {
                run {
                    val vo = popupCardVO
                    if (vo != null && vo.flashSaleAtmosphereInfo != null) {
                        val current = popupCardVO
                        if (current == null || true != current.isInStock || isFlashSaleSoldOut()) {
                            return@run
                        }
                    }
                    val soldOutTag = AtmosphereTag()
                    soldOutTag.tagType = 5
                    soldOutTag.count = 0L
                    val current = popupCardVO
                    val result = atmosphereController.showTag(
                        5, soldOutTag, false,
                        isWaitingForPriceUpdated = !(current != null && current.buyButtonType == 0)
                    )
                    productMainImageController.setTopBrandVisible(!result.shown)
                }
                val isSoldOut = popupCardVO?.isSoldOut == true
                updateBuyButton(isSoldOut, false, popupCardVO?.buyButtonType)
                val set = AnimatorSet()
                val list = ArrayList<Animator>()
                if (3 == popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status) {
                    priceView.setPriceText(popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.formatOriginPrice)
                    val style = TransparentTagStyle()
                    tag = popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.discount
                    priceView.animatePrice(list, 150L, 150L, null, null, null, null, style, tag)
                } else {
                    priceView.setPriceText(popupCardVO?.formatAvailablePrice ?: popupCardVO?.price)
                    val formatOriginPrice = popupCardVO?.formatOriginPrice
                    val discount = popupCardVO?.discount
                    val minDeposit = popupCardVO?.depositPrice?.minDeposit
                    val afterCouponPrice = popupCardVO?.afterCouponPriceContent
                    val style = TransparentTagStyle()
                    tag = popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.discount
                    priceView.animatePrice(list, 150L, 150L, formatOriginPrice, discount, minDeposit, afterCouponPrice, style, tag)
                }
                if (promotionController.isVisible()) {
                    val anim = promotionController.fadeInAnimator(false)
                    anim.startDelay = 150L
                    anim.duration = 150L
                    list.add(anim)
                } else {
                    promotionController.resetState()
                }
                if (secondPromotionController.isVisible()) {
                    val anim = secondPromotionController.fadeInAnimator(false)
                    anim.startDelay = 150L
                    anim.duration = 150L
                    list.add(anim)
                } else {
                    secondPromotionController.resetState()
                }
                if (sellingPointController.isVisible()) {
                    val anim = sellingPointController.fadeInAnimator(false)
                    anim.startDelay = 150L
                    anim.duration = 150L
                    list.add(anim)
                }
                val flashSaleAnim = flashSaleController.fadeOutAnimator()
                flashSaleAnim.addListener(ALAdapterS24S0100000_29(this, 4))
                flashSaleAnim.startDelay = 0L
                flashSaleAnim.duration = 150L
                list.add(flashSaleAnim)
                expandSellerLogo(list)
                set.playTogether(list)
                set.start()
                runningAnimator = set
                return
            }
            if (newState == 1) {
                getMoreActionFlipController().cancelFlip()
                val set = AnimatorSet()
                popCardViewCallback?.onSoldOut(atmosphereController.shownTagInfo)
                val list = ArrayList<Animator>()
                collapseSellerLogo(list)
                val originPriceText = priceView.originPriceText
                if (originPriceText != null) {
                    animator = ViewAnimators.alpha(originPriceText.alpha, 0.0F, originPriceText)
                }
                if (animator != null) {
                    animator.startDelay = 0L
                    animator.duration = 100L
                    list.add(animator)
                }
                val discountText = priceView.discountText
                if (discountText != null) {
                    val anim = ViewAnimators.alpha(discountText.alpha, 0.0F, discountText)
                    if (anim != null) {
                        anim.startDelay = 0L
                        anim.duration = 100L
                        list.add(anim)
                    }
                }
                val secondaryPriceView = priceView.secondaryPriceView
                if (secondaryPriceView != null) {
                    val anim = ViewAnimators.alpha(secondaryPriceView.alpha, 0.0F, secondaryPriceView)
                    if (anim != null) {
                        anim.startDelay = 0L
                        anim.duration = 100L
                        list.add(anim)
                    }
                }
                val extraPriceView = priceView.extraPriceView
                if (extraPriceView != null) {
                    val anim = ViewAnimators.alpha(extraPriceView.alpha, 0.0F, extraPriceView)
                    if (anim != null) {
                        anim.startDelay = 0L
                        anim.duration = 100L
                        list.add(anim)
                    }
                }
                addBenefitsFadeOutAnimators(list, 0L)
                addFlashSaleSwitchAnimators(list, oldState, 1, 0L, 0L, 100L, 300L)
                set.playTogether(list)
                set.start()
                runningAnimator = set
                return
            }
            if (newState == 2) {
                val set = AnimatorSet()
                val list = ArrayList<Animator>()
                addBenefitsFadeOutAnimators(list, 300L)
                if (oldState != null && oldState == 1) {
                    if (3 == popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status) {
                        // 灰价预热, 展示原价-折扣-专享价
                        val formatOriginPrice = popupCardVO?.formatOriginPrice
                        val discount = popupCardVO?.discount
                        val minDeposit = popupCardVO?.depositPrice?.minDeposit
                        val afterCouponPrice = popupCardVO?.afterCouponPriceContent
                        val style = ColorBgTagStyle()
                        val flashSaleDiscount = popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount
                        priceView.animatePrice(list, 150L, 550L, formatOriginPrice, discount, minDeposit, afterCouponPrice, style, flashSaleDiscount)
                    } else {
                        val style = ColorBgTagStyle()
                        val flashSaleDiscount = popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount
                        priceView.animatePrice(list, 0L, 550L, null, null, null, null, style, flashSaleDiscount)
                    }
                    addFlashSaleSwitchAnimators(list, oldState, 2, 300L, 100L, 550L, 100L)
                } else {
                    var formatOriginPrice = popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.formatOriginPrice
                    if (isSecondaryMode && formatOriginPrice.isNullOrEmpty()) {
                        formatOriginPrice = popupCardVO?.promotionInfo?.productPrice?.minPrice?.let {
                            CouponStyleMapper.formatOriginPrice(it)
                        }
                    }
                    val discount = popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.discount
                    val minDeposit = popupCardVO?.depositPrice?.minDeposit
                    val afterCouponPrice = popupCardVO?.afterCouponPriceContent
                    val style = ColorBgTagStyle()
                    val flashSaleDiscount = popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount
                    priceView.animatePrice(list, 150L, 550L, formatOriginPrice, discount, minDeposit, afterCouponPrice, style, flashSaleDiscount)
                    addFlashSaleSwitchAnimators(list, oldState, 2, 0L, 0L, 550L, 150L)
                }

                if (IsEnhanceBrandExp.isEnabled()) {
                    expandSellerLogo(list)
                } else {
                    collapseSellerLogo(list)
                }
                popupCardVO?.let { vo ->
                    vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.let { flashSaleAtmosphere ->
                        vo.promotionInfo?.productPrice?.minPrice?.let { singlePrice ->
                            val priceParts = SinglePriceFormatter.toPriceParts(singlePrice)
                            if (priceParts.isSplit()) {
                                val controller = priceView
                                val integerList = flashSaleAtmosphere.animatorPriceIntegerList
                                val decimalList = flashSaleAtmosphere.animatorPriceDecimalList
                                if (!priceParts.isSplit() || integerList == null || integerList.isEmpty() ||
                                    decimalList == null || decimalList.isEmpty()
                                ) {
                                    priceView.setPriceText(flashSaleAtmosphere.formatPrice)
                                } else {
                                    // 逐帧切换整数和小数部分的价格
                                    val partsList = integerList.mapIndexed { index, integerPart ->
                                        val decimalPart = (if (index < decimalList.size) {
                                            ListProtector.get(decimalList, index)
                                        } else {
                                            priceParts.decimalPart
                                        }) as String?
                                        PriceParts(
                                            priceParts.currency,
                                            priceParts.currencyPosition,
                                            priceParts.prefix,
                                            integerPart,
                                            decimalPart,
                                            priceParts.suffix
                                        )
                                    }
                                    val valueAnimator = ValueAnimator.ofInt(0, partsList.size - 1)
                                    valueAnimator.duration = 500L
                                    valueAnimator.interpolator = DecelerateInterpolator()
                                    valueAnimator.addUpdateListener(AUListenerS148S0300000_29(controller, partsList, priceParts, 1))
                                    valueAnimator.duration = 500L
                                    list.add(valueAnimator)
                                }
                            } else {
                                val controller = priceView
                                val priceList = flashSaleAtmosphere.animatorPriceList
                                if (priceList == null || priceList.isEmpty()) {
                                    priceView.setPriceText(flashSaleAtmosphere.formatPrice)
                                } else {
                                    val valueAnimator = ValueAnimator.ofInt(0, priceList.size - 1)
                                    valueAnimator.duration = 500L
                                    valueAnimator.interpolator = DecelerateInterpolator()
                                    valueAnimator.addUpdateListener(AUListenerS208S0200000_29(controller, priceList, 0))
                                    valueAnimator.duration = 500L
                                    list.add(valueAnimator)
                                }
                            }
                        }
                    }
                }
                set.playTogether(list)
                set.start()
                runningAnimator = set
                return
            }
        } else {
            val style = TransparentTagStyle()
            tag = popupCardVO?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.discount
            priceView.resetPrice(style, tag)
            resetViewsState()
        }
    }

    override fun refreshStock(isSoldOut: Boolean) {
        if (!isAttachedToWindow) {
            Logger16.logW("not shown, don't refresh stock")
            return
        }
        if (buyButtonController.isVisible() && popupCardVO != null) {
            updateBuyButton(isSoldOut, isFlashSaleSoldOut(), null)
        }
    }

    override fun refreshPart(item: ProductItem) {
        if (!isAttachedToWindow) {
            Logger16.logW("not shown, don't refresh part")
            return
        }
        Logger16.logD("HorizontalPopCardViewV0: onProductRefresh: $item")
        val vo = popupCardVO
        var isSoldOut = false
        if (vo != null && item.productId == vo.productId) {
            val current = popupCardVO ?: return
            item.bagIndex?.let { bagIndex ->
                ProductImagePresenter.bindBagIndex(productMainImageController, bagIndex.value, current.source, current.platform)
            }
            item.title?.let { title ->
                productDescController.bind(UsProductInfo(title.text, false, popupCardVO?.placementLabels, 28))
            }
            item.cover?.let { cover ->
                val url = cover.urls.firstOrNull() ?: ""
                if (StringChecks.notEmpty(url) && StringChecks.notEmpty(url)) {
                    val size = ViewUtils5Size.getImageSize(productImageSizeMode)
                    val optimizedUrl = ImageOptimizer.optimize(url, size, size, ImageScene.LIVE_POP_CARD_PRODUCT_IMAGE)
                    productMainImageController.loadImage(null, optimizedUrl, url)
                    requestLayout()
                }
            }
            item.shopBrandLogo?.let { shopBrandLogo ->
                sellerLogoController.bindLogo(BrandLogoMapper.fromShopBrandLogo(shopBrandLogo))
                if (sellerLogoController.isVisible()) {
                    alignTitleEndToButton(productDescController.root, buyButtonController.root)
                } else {
                    setProductInfoAtStartOfCloseBtn(productDescController.root)
                }
            }
            val liveFlashSaleInfo = item.liveFlashSaleInfo
            if (liveFlashSaleInfo != null) {
                var stock: FlashSaleAtmosphereStock? = null
                val oldStock = current.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
                if (oldStock != null) {
                    val newStock = FlashSaleAtmosphereStock(
                        liveFlashSaleInfo.stockStatus,
                        liveFlashSaleInfo.availableStock,
                        oldStock.activityStockText
                    )
                    stock = newStock
                    if (newStock.activityStockStatus == 3) {
                        isSoldOut = true
                    }
                }
                updateFlashSaleStockStatus(stock, isSoldOut, true)
            }
        }
    }

    override fun getControllerShowParams(controllerType: String?): Map<String, String>? {
        if (controllerType == "promotion_items" && flashSaleController.isVisible()) {
            return flashSaleController.getFirstLabelController().getEventShowParams()
        }
        if (controllerType == "second_promotion_items" && flashSaleController.isVisible()) {
            return flashSaleController.getSecondLabelController().getEventShowParams()
        }
        val params = (controllerShowParametersManager.paramsMap as LinkedHashMap<*, *>)[controllerType]
            as ShowParameterManagerData? ?: return null
        return if (params.hasEvt) {
            params.controller.getEventShowParams()
        } else {
            params.controller.getShowParams()
        }
    }

    override fun isMoreActionShowing(): Boolean {
        return getMoreActionFlipController().isFlipped
    }

    fun addBenefitsFadeOutAnimators(list: MutableList<Animator>, startDelay: Long) {
        if (promotionController.isVisible()) {
            val anim = promotionController.fadeOutAnimator()
            anim.startDelay = startDelay
            anim.duration = 100L
            list.add(anim)
        }
        if (secondPromotionController.isVisible()) {
            val anim = secondPromotionController.fadeOutAnimator()
            anim.startDelay = startDelay
            anim.duration = 100L
            list.add(anim)
        }
        if (sellingPointController.isVisible()) {
            val anim = sellingPointController.fadeOutAnimator()
            anim.startDelay = startDelay
            anim.duration = 100L
            list.add(anim)
        }
    }

    fun isFlashSaleSoldOut(): Boolean {
        return (1 == flashSaleState || 2 == flashSaleState) &&
            popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.activityStockStatus == 3
    }

    fun loadProductImage(vo: UsPopupCardVO, withoutImage: Boolean, currIAction: Int) {
        val finalSize = ViewUtils5Size.getImageSize(currIAction)
        val url = ImageOptimizer.optimize(
            vo.imageUrl,
            finalSize,
            finalSize,
            ImageScene.LIVE_POP_CARD_PRODUCT_IMAGE,
        )
        val cachedJob = UsPopCardImageFetcher.cache.get(url)
        if (cachedJob != null && cachedJob.isCompleted) {
            bindProductImage(vo, withoutImage, url, true)
            return
        }
        if (PopCardImageOptConfig.enabled) {
            bindProductImage(vo, withoutImage, url, false)
            return
        }
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(IoDispatcher.dispatcher),
            null,
            null,
            UsPopCardCoverLoad(cachedJob, this, vo, withoutImage, url, null),
            3
        )
    }

    override fun onProductRefresh(vo: UsPopupCardVO, entrance: String?, extraParams: Map<String, Any?>?) {
        if (popupCardVO == null) return
        popupCardVO = vo
        (extraShowParams as LinkedHashMap<*, *>).clear()
        controllerLifecycleManager.dispatchReset()

        Logger16.logD("HorizontalPopCardViewV0: onProductRefresh: ${CardGate.isEnabled()}")
        if (CardGate.isEnabled()) {
            if (!isAttachedToWindow) {
                Logger16.logW("not shown, don't refresh all")
                return
            }
            val animator = runningAnimator
            if (animator == null || true != animator.isStarted) {
                refreshAllViews(vo, entrance)
                return
            }
            // 有正在进行的动画时，等动画结束后再刷新
            runningAnimator?.addListener(ALAdapterS1S1200000_29(this, vo, entrance, 0))
        } else {
            ProductImagePresenter.bindBagIndex(productMainImageController, vo.bagIndex, vo.source, vo.platform)
            if (atmosphereController.currentTag != null) {
                productMainImageController.setTopBrandVisible(false)
            }
            productDescController.bind(UsProductInfo(vo.title, false, vo.promotionInfo?.placementLabels, 28))
            updateBuyButton(vo.isSoldOut, isFlashSaleSoldOut(), vo.buyButtonType)
            vo.promotionInfo?.let { promotionInfo ->
                refreshBenefits(this, vo)
                promotionInfo.productPrice?.minPrice?.let { singlePrice ->
                    priceView.bindPrice(
                        UsPriceInfo(
                            CouponStyleMapper.formatOriginPrice(singlePrice),
                            CouponStyleMapper.formatAvailablePrice(singlePrice),
                            singlePrice.pricePrefix,
                            singlePrice.discountFormat,
                            SinglePriceFormatter.toPriceParts(singlePrice),
                            vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
                            isPrelaunchShowing(),
                            singlePrice.priceDisplayMode,
                            singlePrice.priceHideInfo?.displayText,
                            vo.depositPrice,
                            vo.afterCouponPriceContent,
                        )
                    )
                }
                promotionInfo.promotionStickers?.let {
                    productMainImageController.bindStickers(it, extraShowParams)
                }
            }
            // 刷新动态文本
            if (TextUtils.equals(entrance, "live_message_exclusive_price_promotion_status_change")
                && (isBuyButtonUnavailable() || isFlashSaleSoldOut())
            ) {
                atmosphereController.hideAll(AtmosphereHideCallback.`get$arr$`(300))
                productMainImageController.setTopBrandVisible(true)
            }
            refreshPreheatState()
        }
    }

    fun bindProductImage(vo: UsPopupCardVO, withoutImage: Boolean, url: String, isInCache: Boolean) {
        val elapsedTime = ElapsedTime()
        elapsedTime.element = System.currentTimeMillis()
        productMainImageController.loadImage(
            UsPopCardImageListener(elapsedTime, this, vo, withoutImage, isInCache),
            url,
            vo.imageUrlKey
        )
    }

    fun collapseSellerLogo(list: MutableList<Animator>) {
        if (sellerLogoController.isVisible() && getEcommerceliveProductDescFromXml()!!.translationY == 0F) {
            if (getEcommerceliveSellerBrandFromXml()!!.y > 0F && getEcommerceliveProductDescFromXml()!!.y > 0F) {
                val anim = ViewAnimators.translationY(
                    getEcommerceliveProductDescFromXml(),
                    getEcommerceliveSellerBrandFromXml()!!.y - getEcommerceliveProductDescFromXml()!!.y
                )
                anim.duration = 150L
                list.add(anim)
                setProductInfoAtStartOfCloseBtn(productDescController.root)
            }
            if (sellerLogoController.isVisible() && IsEnhanceBrandExp.isEnabled() &&
                flashSaleController.isVisible() && flashSaleController.root.translationY != 0F
            ) {
                val anim = ViewAnimators.translationY(flashSaleController.root, 0F)
                anim.duration = 150L
                list.add(anim)
            }
            val anim = sellerLogoController.fadeOutAnimator()
            anim.duration = 150L
            list.add(anim)
        }
    }

    fun expandSellerLogo(list: MutableList<Animator>) {
        if (sellerLogoController.isVisible() && getEcommerceliveProductDescFromXml()!!.translationY != 0F) {
            val anim = ViewAnimators.translationY(getEcommerceliveProductDescFromXml(), 0F)
            anim.duration = 150L
            list.add(anim)
            alignTitleEndToButton(productDescController.root, buyButtonController.root)
            val logoAnim = sellerLogoController.fadeInAnimator(false)
            logoAnim.duration = 150L
            list.add(logoAnim)
        }
        if (IsEnhanceBrandExp.isEnabled() && sellerLogoController.isVisible() &&
            flashSaleController.isVisible() && flashSaleController.root.translationY == 0F
        ) {
            val anim = ViewAnimators.translationY(flashSaleController.root, DpConverter.toPx(17))
            anim.duration = 150L
            list.add(anim)
        }
    }

    override fun refreshAtmosphereTag(position: Int, data: MediaInfo3?) {
        if (!isAttachedToWindow) {
            Logger16.logD("refreshAtmosphereTag but not show")
            val atmosphere = atmosphereController
            val holder = atmosphere.holderMap.get(position) ?: atmosphere.createHolder(position) ?: return
            holder.data = data
            return
        }
        if (!atmosphereController.isShowing) {
            Logger16.logD("refreshAtmosphereTag but not shown")
            val atmosphere = atmosphereController
            val holder = atmosphere.holderMap.get(position) ?: atmosphere.createHolder(position) ?: return
            holder.data = data
            return
        }
        val vo = popupCardVO
        if (vo != null && vo.isInStock && !isFlashSaleSoldOut()) {
            val atmosphereTag = data as? AtmosphereTag
            if (atmosphereTag != null) {
                atmosphereTag.stock = popupCardVO?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
            }
            atmosphereController.showTag(
                position, atmosphereTag, false,
                isWaitingForPriceUpdated = isBuyButtonUnavailable() || isFlashSaleSoldOut()
            )
            return
        }
        atmosphereController.hideAll(AtmosphereHideCallback.`get$arr$`(300))
    }

    fun refreshAllViews(vo: UsPopupCardVO, entrance: String?) {
        getMoreActionFlipController().cancelFlip()
        loadProductImage(vo, false, productImageSizeMode)
        ProductImagePresenter.bindBagIndex(productMainImageController, vo.bagIndex, vo.source, vo.platform)
        updateBuyButton(vo.isSoldOut, isFlashSaleSoldOut(), vo.buyButtonType)

        assistantController.bind(UsAssistantInfo(vo.assistantSwitch, vo.assistantModules))
        if (assistantController.isVisible()) {
            buyButtonController.setVisible(false)
            ViewUtils5.setOnClickListener(PopCardClickListener(this, 0, 42), assistantController.root)
            val map = extraShowParams
            map["has_live_helper"] = "1"
            map["user_type"] = "moderator"
        } else {
            buyButtonController.setVisible(true)
        }

        sellerLogoController.bindLogo(vo.enhancedBrandLogo)
        if (sellerLogoController.isVisible()) {
            alignTitleEndToButton(productDescController.root, buyButtonController.root)
        } else {
            setProductInfoAtStartOfCloseBtn(productDescController.root)
        }

        val isVisibleSellerLogo = sellerLogoController.isVisible()
        if (IsEnhanceBrandExp.isEnabled() && flashSaleController.isVisible()) {
            val group = flashSaleController.root
            if (isVisibleSellerLogo) {
                if (group.translationY == 0.0F) {
                    ViewUtils5.setTranslationY(group, DpConverter.toPx(17))
                }
            } else {
                ViewUtils5.setTranslationY(group, 0.0F)
            }
        } else {
            ViewUtils5.setTranslationY(flashSaleController.root, 0.0F)
        }

        liveOuterFlag = ServiceManager.get().getService(ILiveOuterService::class.java).getPopCardConfig().isCompactMode()
        refreshBenefits(this, vo, true)
        vo.promotionInfo?.promotionStickers?.let { stickers ->
            productMainImageController.bindStickers(stickers, extraShowParams)
        }
        vo.topBrand?.let { topBrand ->
            productMainImageController.bindTopBrand(topBrand)
        }
        productDescController.bind(UsProductInfo(vo.title, false, vo.promotionInfo?.placementLabels, 28))

        val atmosphere = atmosphereController
        val updateAtmosphereTags = vo.atmosphereTags
        if (PinCardRefactorSettings.getValue().atmosphereEnable) {
            val currentTag = atmosphere.currentTag
            if (currentTag != null) {
                // 保留当前展示的氛围标，避免重复播放动画
                val topHolder = atmosphere.holderMap.get(currentTag.getTagType())
                atmosphere.holderMap.clear()
                atmosphere.holderList.clear()
                if (topHolder != null) {
                    atmosphere.holderMap.put(currentTag.getTagType(), topHolder)
                    atmosphere.holderList.add(topHolder)
                    val topData = updateAtmosphereTags.firstOrNull { it.getTagType() == topHolder.tagType }
                    if (topData != null) {
                        topHolder.data = topData
                    }
                }
            }
            for (atmosphereTagData in updateAtmosphereTags) {
                val holder = atmosphere.holderMap.get(atmosphereTagData.getTagType())
                    ?: atmosphere.createHolder(atmosphereTagData.getTagType())
                    ?: continue
                holder.data = atmosphereTagData
            }
        }
        if (vo.isInStock && !isFlashSaleSoldOut()) {
            if (atmosphereController.currentTag == null) {
                showDefaultAtmosphere()
            }
        } else {
            atmosphereController.hideAll(AtmosphereHideCallback.`get$arr$`(300))
        }

        val singlePrice = vo.promotionInfo?.productPrice?.minPrice
        if (singlePrice != null) {
            val priceStyleConfig = PriceStyleConfig(
                singlePrice.priceUiConfig?.configs?.get("pin_card"),
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.currency,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.prefix,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.formatOriginPrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.formatAvailablePrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.discount,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.exceedDisplayAvailablePrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.exceedFormatOriginPrice,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.exceedDiscount,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.discountDisplayOrder,
                singlePrice.priceUiConfig?.configs?.get("pin_card")?.afterCouponPrice,
            )
            priceView.styleConfig = priceStyleConfig
            (priceView.getPriceBinder() as PriceViewBinder).applyStyleConfig(priceStyleConfig)
            priceView.bindPrice(
                UsPriceInfo(
                    CouponStyleMapper.formatOriginPrice(singlePrice),
                    CouponStyleMapper.formatAvailablePrice(singlePrice),
                    singlePrice.pricePrefix,
                    singlePrice.discountFormat,
                    SinglePriceFormatter.toPriceParts(singlePrice),
                    vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
                    isPrelaunchShowing(),
                    singlePrice.priceDisplayMode,
                    singlePrice.priceHideInfo?.displayText,
                    vo.depositPrice,
                    vo.afterCouponPriceContent
                )
            )
        }
        // 刷新动态文本
        if (TextUtils.equals(entrance, "live_message_exclusive_price_promotion_status_change")
            && (isBuyButtonUnavailable() || isFlashSaleSoldOut())
        ) {
            atmosphereController.hideAll(AtmosphereHideCallback.`get$arr$`(300))
            productMainImageController.setTopBrandVisible(true)
        }
        refreshPreheatState()
    }

    fun refreshPreheatState() {
        if (isPrelaunchShowing()) {
            promotionController.setVisible(false)
            secondPromotionController.setVisible(false)
            sellingPointController.setVisible(false)
            sellerLogoController.setVisible(false)
            preheatController.setVisible(true)
            preheatController.bind(UsPrelaunchInfo(popupCardVO?.promotionInfo?.prelaunchPromotionLabel))
            return
        }
        preheatController.setVisible(false)
    }

    fun refreshTitleMaxLines(vo: UsPopupCardVO) {
        if (flashSaleController.isVisible()) {
            productDescController.setMaxLines(1)
            return
        }
        if (sellerLogoController.isVisible()) {
            productDescController.setMaxLines(1)
            return
        }
        if (flashSaleState != 1 && flashSaleState != 2 &&
            popupCardVO?.promotionInfo?.prelaunchPromotionLabel == null
        ) {
            val afterCouponPriceIsVisible = if (hasVisibleAfterCouponPrice(vo)) 1 else 0
            if (liveOuterFlag) {
                if (benefitShowLines >= 1 - afterCouponPriceIsVisible) {
                    productDescController.setMaxLines(1)
                    return
                }
                productDescController.setMaxLines(2)
                return
            }
            if (benefitShowLines >= 2 - afterCouponPriceIsVisible) {
                productDescController.setMaxLines(1)
                return
            }
            productDescController.setMaxLines(2)
            return
        }
        productDescController.setMaxLines(1)
    }

    fun getBenefitsVerticalLayoutFromXml(): BenefitsVerticalLayout? {
        return benefitsVerticalLayoutRef ?: (findViewById<BenefitsVerticalLayout>(R.id.bm9)
            .also { benefitsVerticalLayoutRef = it })
    }

    override fun getCommonShowParams(): Map<String, String> {
        val showParams = LinkedHashMap<String, String>()
        showParams.putAll(extraShowParams)

        promotionController.getFlashSaleStatus()?.let { showParams["flashsale_status"] = it }
        secondPromotionController.getFlashSaleStatus()?.let { showParams["flashsale_status"] = it }
        promotionController.getCountDownType()?.let { showParams["countdown_type"] = it }
        secondPromotionController.getCountDownType()?.let { showParams["countdown_type"] = it }
        showParams["is_free_shipping"] = if (!promotionController.hasFreeShipping &&
            !secondPromotionController.hasFreeShipping &&
            !flashSaleController.getFirstLabelController().hasFreeShipping
        ) "0" else "1"
        showParams["promotion_label_level"] = "3"

        run {
            val vo = popupCardVO
            if (vo != null) {
                val atmosphereInfo = vo.flashSaleAtmosphereInfo
                if (atmosphereInfo != null) {
                    val labelType = FlashSaleLabelResolver.resolve(
                        atmosphereInfo,
                        popupCardVO?.serverTime ?: 0L,
                        popupCardVO?.showAtmosphereBeginMilliSecond ?: 0L,
                        popupCardVO?.flashSaleStockLimit ?: 0,
                    )
                    if (labelType != null) {
                        showParams["label_type"] = labelType
                        return@run
                    }
                }
            }
            val onlyLeftView = flashSaleController.onlyLeftView
            if (onlyLeftView != null && onlyLeftView.visibility == View.VISIBLE) {
                showParams["label_type"] = "live_flash_sale_only_left"
            }
        }

        val promotionActivityNames = ArrayList<String>()
        promotionActivityNames.addAll(promotionController.getActivityNames())
        promotionActivityNames.addAll(secondPromotionController.getActivityNames())
        val prelaunchActivityNames = ArrayList<String>()
        popupCardVO?.promotionInfo?.prelaunchPromotionLabel?.daInfo?.get("activity_name")?.let { value ->
            val name = value.toString()
            if (StringValidator.isValid(name)) {
                prelaunchActivityNames.add(name)
            }
        }
        val placementActivityNames = ArrayList<String>()
        popupCardVO?.promotionInfo?.placementLabels?.forEach { placementLabel ->
            placementLabel.placementLabelList?.forEach { label ->
                label.daInfo?.get("activity_name")?.let { value ->
                    val name = value.toString()
                    if (StringValidator.isValid(name)) {
                        placementActivityNames.add(name)
                    }
                }
            }
        }
        val activityNames = placementActivityNames + (prelaunchActivityNames + promotionActivityNames)
        showParams["activity_name"] = if (activityNames.isEmpty()) {
            ""
        } else {
            activityNames.filter { StringValidator.isValid(it) }.joinToString(",")
        }
        return showParams
    }

    fun getEcommerceliveBtnBuyFromXml(): PopCardActionButton? {
        return btnBuyViewRef ?: (findViewById<PopCardActionButton>(R.id.g6p)
            .also { btnBuyViewRef = it })
    }

    fun getEcommerceliveCreatorExclusivePricePreheatLayoutFromXml(): LinearLayout? {
        return creatorExclusivePricePreheatLayoutRef ?: (findViewById<LinearLayout>(R.id.g6y)
            .also { creatorExclusivePricePreheatLayoutRef = it })
    }

    fun getEcommerceliveIconAssistantFromXml(): TuxIconView? {
        return assistantIconViewRef ?: (findViewById<TuxIconView>(R.id.g7g)
            .also { assistantIconViewRef = it })
    }

    fun getEcommerceliveIconCloseFromXml(): TuxIconView? {
        return closeIconViewRef ?: (findViewById<TuxIconView>(R.id.g7h)
            .also { closeIconViewRef = it })
    }

    fun getEcommerceliveLiveExclusiveFlashSaleLayoutFromXml(): LinearLayout? {
        return liveExclusiveFlashSaleLayoutRef ?: (findViewById<LinearLayout>(R.id.g7l)
            .also { liveExclusiveFlashSaleLayoutRef = it })
    }

    fun getEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4(): BenefitsVerticalLayout? {
        return liveExclusiveFlashSaleLayoutV4Ref ?: (findViewById<BenefitsVerticalLayout>(R.id.g7l)
            .also { liveExclusiveFlashSaleLayoutV4Ref = it })
    }

    fun getEcommerceliveNextActionDividerLineFromXml(): View? {
        return nextActionDividerLine ?: (findViewById<View>(R.id.g7w)
            .also { nextActionDividerLine = it })
    }

    fun getEcommerceliveNextActionLowerLayoutFromXml(): ConstraintLayout? {
        return nextActionLowerLayout ?: (findViewById<ConstraintLayout>(R.id.g7y)
            .also { nextActionLowerLayout = it })
    }

    fun getEcommerceliveNextActionUpperLayoutFromXml(): ConstraintLayout? {
        return nextActionUpperLayout ?: (findViewById<ConstraintLayout>(R.id.g81)
            .also { nextActionUpperLayout = it })
    }

    fun getEcommerceliveProductAfterCouponPriceFromXml(): TuxTextView? {
        return productAfterCouponPriceRef ?: (findViewById<TuxTextView>(R.id.g6e)
            .also { productAfterCouponPriceRef = it })
    }

    fun getEcommerceliveProductAtmosphereLayoutFromXml(): FrameLayout? {
        return productAtmosphereLayout ?: (findViewById<FrameLayout>(R.id.g86)
            .also { productAtmosphereLayout = it })
    }

    fun getEcommerceliveProductDescFromXml(): PromotionLabelTextView2? {
        return productDescView ?: (findViewById<PromotionLabelTextView2>(R.id.g87)
            .also { productDescView = it })
    }

    fun getEcommerceliveProductMainImageLayoutFromXml(): ConstraintLayout? {
        return productMainImageLayout ?: (findViewById<ConstraintLayout>(R.id.g8h)
            .also { productMainImageLayout = it })
    }

    fun getEcommerceliveProductMinDepositFromXml(): TuxTextView? {
        return productMinDepositRef ?: (findViewById<TuxTextView>(R.id.g8i)
            .also { productMinDepositRef = it })
    }

    fun getEcommerceliveProductPriceLayoutFromXml(): ViewGroup? {
        return productPriceLayoutRef ?: (findViewById<ViewGroup>(R.id.g8n)
            .also { productPriceLayoutRef = it })
    }

    fun getEcommercelivePromotionLayoutFromXml(): SingleLineFlowLayout? {
        return promotionLayout ?: (findViewById<SingleLineFlowLayout>(R.id.g8u)
            .also { promotionLayout = it })
    }

    fun getEcommerceliveSecondPromotionLayoutFromXml(): SingleLineFlowLayout? {
        return secondPromotionLayout ?: (findViewById<SingleLineFlowLayout>(R.id.g8z)
            .also { secondPromotionLayout = it })
    }

    fun getEcommerceliveSellerBrandFromXml(): SellerBrandLogoView? {
        return sellerBrandView ?: (findViewById<SellerBrandLogoView>(R.id.g91)
            .also { sellerBrandView = it })
    }

    override fun getInnerItemsShowParamsProductPromotionTag(): List<String> {
        val list = ArrayList<String>()
        list.addAll(promotionController.getPromotionTagNames())
        list.addAll(secondPromotionController.getPromotionTagNames())
        return list
    }

    fun getMoreActionFlipController(): UsFlipCardController {
        return moreActionFlipLazy.value as UsFlipCardController
    }

    override fun getPromotionLogoDaInfo(): Map<String, String>? {
        return productDescController.promotionLogoDaInfo
    }

    fun getSellingPointViewFromXml(): SingleLineFlowLayout? {
        return sellingPointView ?: (findViewById<SingleLineFlowLayout>(R.id.u24)
            .also { sellingPointView = it })
    }

    fun resetViewsState() {
        runningAnimator?.cancel()
        priceView.discountText?.let {
            ViewUtils5.setAlpha(it, 1.0f)
        }
        priceView.originPriceText?.let {
            ViewUtils5.setAlpha(it, 1.0f)
        }
        sellerLogoController.resetState()
        val descView = getEcommerceliveProductDescFromXml()
        ViewAttachTracker.cancelAnimation(descView)
        descView!!.translationY = 0F
        sellingPointController.resetState()
        promotionController.resetState()
        secondPromotionController.resetState()
        flashSaleController.resetState()
        ViewUtils5.setTranslationY(flashSaleController.root, 0F)
    }

    fun alignEndToView(iconView: View, btnView: View) {
        (iconView.layoutParams as ConstraintLayoutParams).let {
            if (it.endToStart != -1 || it.endToEnd != btnView.id) {
                it.endToStart = -1
                it.endToEnd = btnView.id
                it.marginEnd = 0
                ViewUtils5.setLayoutParams(iconView, it)
            }
        }
    }

    fun alignEndToStartOf(iconView: View, btnView: View) {
        (iconView.layoutParams as ConstraintLayoutParams).let {
            if (it.endToEnd != -1 || it.endToStart != btnView.id) {
                it.endToEnd = -1
                it.endToStart = btnView.id
                it.marginEnd = UIUtils.dip2px(8, context)
                ViewUtils5.setLayoutParams(iconView, it)
            }
        }
    }

    fun alignBenefitView(view: View, toStartOfButton: Boolean) {
        if (toStartOfButton) {
            alignEndToStartOf(view, getVisibleBtn())
            return
        }
        alignEndToView(view, getVisibleBtn())
    }

    fun updateBuyButton(isSoldOut: Boolean, isFlashSaleSoldOut: Boolean, configBuyButtonType: Int?) {
        buyButtonController.updateBuyInfo(
            UsBuyInfo(isSoldOut || isFlashSaleSoldOut, flashSaleState == 1, configBuyButtonType)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger16.logD("onDetachedFromWindow")
        val flashSale = flashSaleController
        flashSale.currentState = -2
        flashSale.anchorView?.removeOnLayoutChangeListener(flashSale.anchorLayoutListener)
        flashSale.stockStatus = -1
        flashSale.countDownState = -1
        flashSale.stockInfo = null
        flashSale.atmosphereInfo = null
        flashSale.countDownInfo = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val visibleBtn = getVisibleBtn()
        if (GateNovember.isEnabled()) {
            setBenefitsSectionAlignRule(getBenefitsVerticalLayoutFromXml())
            setBenefitsSectionAlignRule(getEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4())
        } else {
            checkBenefitAlign(promotionController.root, visibleBtn)
            checkBenefitAlign(secondPromotionController.root, visibleBtn)
            checkBenefitAlign(sellingPointController.root, visibleBtn)
        }

        promotionController.onParentLayout()
        secondPromotionController.onParentLayout()
        flashSaleController.getFirstLabelController().onParentLayout()
        flashSaleController.getSecondLabelController().onParentLayout()
        val flowController: FlowItemsController = sellingPointController
        if (flowController.pendingRefresh) {
            flowController.pendingRefresh = false
            flowController.applyItems(flowController.itemsData)
        }
        run {
            if (!hasReportedMainShow && shown) {
                if (!promotionController.isVisible() && !secondPromotionController.isVisible()) {
                    val flashSale = flashSaleController
                    if (!flashSale.isVisible() || !flashSale.getFirstLabelController().isVisible()) {
                        return@run
                    }
                }
                hasReportedMainShow = true
                val showParam = if (!promotionController.isVisible() && !secondPromotionController.isVisible()) {
                    flashSaleController.getFirstLabelController().getEventShowParams() +
                        flashSaleController.getSecondLabelController().getEventShowParams()
                } else {
                    promotionController.getEventShowParams() + secondPromotionController.getEventShowParams()
                }
                popCardViewCallback?.onPromotionShow(LinkedHashMap(showParam))
            }
        }
        if (!hasReportedSecondShow && shown && sellingPointController.isVisible()) {
            hasReportedSecondShow = true
            popCardViewCallback?.onSellingPointShow(sellingPointController.getEventShowParams())
        }

        if (!shown) {
            shown = true
            popCardViewCallback?.onCardShown()
            getMoreActionFlipController().updateAnchorViews(productMainImageController.root, buyButtonController.root)
        }

        if (changed) {
            // 宽度变化后重新计算是否为紧凑布局
            val compactMode = ServiceManager.get().getService(ILiveOuterService::class.java).getPopCardConfig().isCompactMode()
            val minWidth = UIUtils.dip2px(300, context)
            var isCompact = false
            if (compactMode || right - left < minWidth) {
                isCompact = true
            }
            if (isCompact != liveOuterFlag) {
                liveOuterFlag = isCompact
                popupCardVO?.let { refreshTitleMaxLines(it) }
                getMoreActionFlipController().updateAnchorViews(productMainImageController.root, buyButtonController.root)
                priceView.relayout(true)
            }
        }
    }

    fun prepareFlashSaleState() {
        val label = popupCardVO?.promotionInfo?.promotionLabels?.firstOrNull {
            PromotionLabelUtil.isLiveFlashSaleLabel(it)
        }
        val atmosphereInfo = popupCardVO?.flashSaleAtmosphereInfo
        if (label != null && atmosphereInfo != null) {
            val flashSale = flashSaleController
            val mode = if (IsEnhanceBrandExp.isEnabled() && sellerLogoController.isVisible()) {
                if (flashSaleState == 1) 2 else 1
            } else {
                2
            }
            val state = LiveExclusiveFlashSaleState(
                mode,
                atmosphereInfo,
                label,
                popupCardVO?.createTime ?: 0L,
                popupCardVO?.serverTime ?: 0L,
                popupCardVO?.promotionInfo?.promotionLabels ?: emptyList(),
                popupCardVO?.promotionInfo?.secondPromotionLabels ?: emptyList(),
                popupCardVO?.weakenLiveFlashSaleAtmosphere ?: 0
            )
            ViewUtils5.clearViewAnimation(flashSale.root)
            flashSale.currentState = -2
            flashSale.stockStatus = -1
            flashSale.countDownState = -1
            flashSale.stockInfo = null
            flashSale.atmosphereInfo = null
            flashSale.countDownInfo = null
            flashSale.pendingState = state
        }
    }

    override fun setAtmosphereTags(list: List<MediaInfo3>) {
        atmosphereController.setTags(list)
    }

    fun setBenefitsVerticalLayoutFromXml(viewRef: BenefitsVerticalLayout?) {
        benefitsVerticalLayoutRef = viewRef
    }

    fun setEcommerceliveBtnBuyFromXml(btnBuyView: PopCardActionButton?) {
        btnBuyViewRef = btnBuyView
    }

    fun setEcommerceliveCreatorExclusivePricePreheatLayoutFromXml(preheatLayout: LinearLayout?) {
        this.creatorExclusivePricePreheatLayoutRef = preheatLayout
    }

    fun setEcommerceliveIconAssistantFromXml(assistantIconView: TuxIconView?) {
        this.assistantIconViewRef = assistantIconView
    }

    fun setEcommerceliveIconCloseFromXml(closeIconView: TuxIconView?) {
        this.closeIconViewRef = closeIconView
    }

    fun setEcommerceliveLiveExclusiveFlashSaleLayoutFromXml(liveExclusiveFlashSaleLayout: LinearLayout?) {
        this.liveExclusiveFlashSaleLayoutRef = liveExclusiveFlashSaleLayout
    }

    fun setEcommerceliveLiveExclusiveFlashSaleLayoutFromXmlV4(liveExclusiveFlashSaleLayout: BenefitsVerticalLayout?) {
        this.liveExclusiveFlashSaleLayoutV4Ref = liveExclusiveFlashSaleLayout
    }

    fun setEcommerceliveNextActionDividerLineFromXml(view: View?) {
        this.nextActionDividerLine = view
    }

    fun setEcommerceliveNextActionLowerLayoutFromXml(layout: ConstraintLayout?) {
        this.nextActionLowerLayout = layout
    }

    fun setEcommerceliveNextActionUpperLayoutFromXml(layout: ConstraintLayout?) {
        this.nextActionUpperLayout = layout
    }

    fun setEcommerceliveProductAfterCouponPriceFromXml(afterCouponPrice: TuxTextView?) {
        this.productAfterCouponPriceRef = afterCouponPrice
    }

    fun setEcommerceliveProductAtmosphereLayoutFromXml(atmosphereLayout: FrameLayout?) {
        this.productAtmosphereLayout = atmosphereLayout
    }

    fun setEcommerceliveProductDescFromXml(productDescView: PromotionLabelTextView2?) {
        this.productDescView = productDescView
    }

    fun setEcommerceliveProductMainImageLayoutFromXml(layout: ConstraintLayout?) {
        this.productMainImageLayout = layout
    }

    fun setEcommerceliveProductMinDepositFromXml(minDepositPrice: TuxTextView?) {
        this.productMinDepositRef = minDepositPrice
    }

    fun setEcommerceliveProductPriceLayoutFromXml(productPriceLayout: ViewGroup?) {
        this.productPriceLayoutRef = productPriceLayout
    }

    fun setEcommercelivePromotionLayoutFromXml(promotionLayout: SingleLineFlowLayout?) {
        this.promotionLayout = promotionLayout
    }

    fun setEcommerceliveSecondPromotionLayoutFromXml(secondLayout: SingleLineFlowLayout?) {
        this.secondPromotionLayout = secondLayout
    }

    fun setEcommerceliveSellerBrandFromXml(sellerBrandView: SellerBrandLogoView?) {
        this.sellerBrandView = sellerBrandView
    }

    fun setSellingPointViewFromXml(viewRef: SingleLineFlowLayout?) {
        sellingPointView = viewRef
    }

    fun alignTitleEndToButton(titleView: View, btnView: View) {
        if (GateNovember.isEnabled()) return
        (titleView.layoutParams as ConstraintLayoutParams).let {
            if (it.endToStart != -1 || it.endToEnd != btnView.id) {
                it.endToStart = -1
                it.endToEnd = btnView.id
                it.marginEnd = 0
                ViewUtils5.setLayoutParams(titleView, it)
            }
        }
    }

    fun bindPromotionItems(
        controller: PromotionItemsView,
        labels: List<PromotionLabel>,
        vo: UsPopupCardVO
    ): Boolean {
        controller.bindPromotions(UsPromotionListInfo(labels, vo.createTime, vo.serverTime, false, 56))
        controller.onBindFinished = PromotionItemsBindCallback(this, vo)
        return controller.isVisible()
    }

    fun bindSellingPoints(vo: UsPopupCardVO): Boolean {
        vo.sellingView?.sellingItems?.let {
            sellingPointController.bindSellingItems(UsSellingItemListInfo(it))
        }
        return sellingPointController.isVisible()
    }

    fun isPrelaunchShowing(): Boolean {
        return (flashSaleState == -1 || flashSaleState == 0) &&
            popupCardVO?.promotionInfo?.prelaunchPromotionLabel != null
    }

    fun addFlashSaleSwitchAnimators(
        list: MutableList<Animator>,
        oldState: Int?,
        targetState: Int,
        startDelay: Long,
        firstPartDuration: Long,
        secondPartStartDelay: Long,
        secondPartDuration: Long,
    ) {
        val isFlashSaleControllerVisibleNow: Boolean
        if (flashSaleController.isVisible() && firstPartDuration > 0L) {
            // 倒计时控件可见时先渐隐，否则直接切换状态并显示
            val anim = flashSaleController.fadeOutAnimator()
            anim.addListener(ALAdapterS6S0101000_29(this, targetState, 0))
            anim.startDelay = startDelay
            anim.duration = firstPartDuration
            list.add(anim)
            isFlashSaleControllerVisibleNow = false
        } else {
            prepareFlashSaleState()
            flashSaleController.switchToState(targetState)
            flashSaleController.setVisible(true)
            isFlashSaleControllerVisibleNow = true
        }

        val anim = flashSaleController.fadeInAnimator(isFlashSaleControllerVisibleNow)
        anim.startDelay = secondPartStartDelay
        anim.duration = secondPartDuration
        anim.addListener(ALAdapterS1S0201000_29(this, oldState, targetState, 0))
        list.add(anim)
    }
}
