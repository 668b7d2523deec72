/*
 * Shows a horizontal product pop-up card in a live room and animates it between view states as
 * product, price, stock and promotion updates arrive. Setup order matters: the layout is inflated
 * in the first init block, per-area controllers are then built around child views found by id, and
 * bind fills them from a PopupCardVO, while the overridden listener methods later patch parts in
 * place. The fans tag, promotion labels, top brand and selling point compete for a row budget,
 * counted in benefitRowCount against benefitMaxRows, and the counting decides which rows are
 * hidden and whether each row's end stops before the visible button. changeViewToState builds one
 * AnimatorSet per state change and keeps it in currentAnimator, so refreshes that arrive
 * mid-animation can wait for its end. viewState, set by bind and changeViewToState, gates the
 * prelaunch and flash-sale-stock checks used throughout.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.anim.ViewFlipperController
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import webcast.data.oec_msg.ProductItem

/**
 * Card view that receives pop-card events through the PopCardViewListener overrides below. Every
 * visible area is driven by a controller field, and the view's own methods mostly decide ordering,
 * row budgets, alignment and animation timing around those controllers.
 */
class HorizontalPopCardView2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  BasePopCardView3(context, attrs, defStyleAttr), PopCardViewListener {

  /**
   * Code-only constructor: no XML attributes and default style 0, so all styling comes from the
   * theme wrapper in the init block and from setPopCardStyle.
   */
  constructor(context: Context) : this(context, null, 0)

  /**
   * Nullable caches for child views. Each one stays null until the matching ...FromXml property
   * further down looks the view up by id on first access and stores it here; assigning one
   * directly replaces what that property returns.
   */
  var productPriceLayout: ProductPriceLayout? = null
  var sellingPointLayout: SingleLineFlowLayout? = null
  var buyButton: PopCardButton? = null
  var sellerBrandView: SellerBrandView? = null
  var productDescView: ProductDescView? = null
  var productMainImageLayout: ConstraintLayout? = null
  var productAtmosphereLayout: FrameLayout? = null
  var promotionLayout: SingleLineFlowLayout? = null
  var promotionLayoutContainer: FrameLayout? = null
  var secondPromotionLayout: SingleLineFlowLayout? = null
  var secondPromotionLayoutContainer: FrameLayout? = null
  var fansTagLayout: FrameLayout? = null
  var assistantIcon: TuxIconView? = null
  var liveExclusiveFlashSaleLayout: LinearLayout? = null
  var creatorPreheatLayout: LinearLayout? = null
  var topBrandView: LinearLayout? = null
  var sellingPointViewContainer: FrameLayout? = null
  var closeIcon: TuxIconView? = null
  var closeIconContainer: FrameLayout? = null
  var topBrandViewContainer: FrameLayout? = null
  var nextActionDividerLine: View? = null
  var nextActionLowerLayout: ConstraintLayout? = null
  var nextActionUpperLayout: ConstraintLayout? = null
  var anchorEducationView: TuxTextView? = null
  /**
   * Rows used so far by benefit content (fans tag, promotion, top brand, selling point). It is
   * reset to 0 and recounted by bindPromotionLabels and recheckPromotionLayout, compared with
   * benefitMaxRows, and read by updateProductDescLayout to choose one or two title lines.
   */
  var benefitRowCount: Int = 0
  /**
   * Last AnimatorSet started by changeViewToState. While it reports isStarted,
   * refreshPromotionAndPrice and refreshAll attach their work to its end instead of rebinding
   * under a running animation; resetAnimationState cancels it.
   */
  var currentAnimator: Animator? = null
  /**
   * Once-per-bind guards for the show reports sent from onLayout; bind clears both so a rebound
   * card reports again on its next layout.
   */
  var promotionShownReported: Boolean = false
  var sellingPointShownReported: Boolean = false
  /**
   * Copied from bind's hasBuyButton. It gates stopping the countdown controller and, in state 2,
   * the fallback that builds an origin price from the promotion price when the flash sale gives
   * none.
   */
  var promotionEnabled: Boolean = false
  /**
   * Deferred start of the top brand / selling point flipper, stored when both share one row.
   * showPromotionFlipper runs it when no promotion row is showing; setting the rows apart clears
   * it.
   */
  var pendingSellingPointAction: (() -> Unit)? = null
  /**
   * Created in bind only when hasBuyButton is true, over the anchor education view and the benefit
   * views. Messages 1 and 2 on its handler are removed before stopping it, and
   * refreshAnchorEducation sends message 1.
   */
  var countdownController: TimerHolder2? = null
  /**
   * Size mode used to compute the square main-image size; bind overwrites the default of 1, and
   * later title, cover and full refreshes reuse the stored value.
   */
  var cardSizeMode: Int = 1
  private val styleUtil: PromotionStyleUtil = PromotionStyleUtil()
  /**
   * Coroutine that waits for an image preload. loadPopCardImage cancels it first, so a wait
   * started for an earlier card cannot load an older image over a newer one.
   */
  private var imageLoadJob: Job? = null
  /**
   * Current view state: -1 after bind, then whatever changeViewToState last received. States -1
   * and 0 allow the prelaunch label; states 1 and 2 allow isFlashSaleStockEmpty to return true.
   */
  var viewState: Int = -1
  /**
   * Flipper shared by the top brand and selling point rows when they occupy a single row; stopped
   * on detach and when the rows separate.
   */
  val viewFlipperController: ViewFlipperController by lazy { ViewFlipperController() }
  private val promotionFlipperController: ViewFlipperController by lazy { ViewFlipperController() }
  /**
   * Controller for the more-action flip card; built lazily because it takes this view, and reused
   * across bindMoreAction calls.
   */
  val moreActionFlipController: FlipCardController by lazy { FlipCardController(this) }

  /**
   * Must run before the controller properties below: their initialisers call the ...FromXml
   * getters, which look views up by id, and before inflation those lookups would find nothing and
   * the non-null casts would throw.
   */
  init {
    val themedContext = ContextThemeWrapper(context, R.style.aax)
    ViewUtils.inflate(
      R.layout.bx8,
      ViewUtils.layoutInflater(context).cloneInContext(themedContext),
      this
    )
  }

  /**
   * Each controller wraps one child view resolved through its ...FromXml getter. Kotlin runs
   * property initialisers and init blocks in textual order, so these are built right after
   * inflation and before the registration block that uses them.
   */
  val productPriceController: PriceLayoutViewController<ProductPriceLayout> =
    PriceLayoutViewController(ecommerceliveProductPriceLayoutFromXml, PriceViewCreatorWithMargin())
  val anchorEducationController: TextViewHolder10 = TextViewHolder10(ecommerceliveAnchorEducationViewFromXml)
  val sellingPointController: SellingPointPresenter = SellingPointPresenter(sellingPointViewFromXml)
  val buyButtonController: PinCardButtonController = PinCardButtonController(ecommerceliveBtnBuyFromXml)
  val sellerBrandController: BrandLogoView = BrandLogoView(ecommerceliveSellerBrandFromXml)
  val productDescController: ProductInfoCompactSimpleViewHolder =
    ProductInfoCompactSimpleViewHolder(ecommerceliveProductDescFromXml)
  val mainImageController: PromotionStickerHolder<ConstraintLayout> =
    PromotionStickerHolder(ecommerceliveProductMainImageLayoutFromXml, ImageDisplayConfig())
  val atmosphereController: AtmospherePresenter = AtmospherePresenter(ecommerceliveProductAtmosphereLayoutFromXml)
  val promotionController: PromotionLabelBinder2 =
    PromotionLabelBinder2(ecommercelivePromotionLayoutFromXml, ecommercelivePromotionLayoutContainerFromXml)
  val secondPromotionController: PromotionLabelBinder2 = PromotionLabelBinder2(
    ecommerceliveSecondPromotionLayoutFromXml,
    ecommerceliveSecondPromotionLayoutContainerFromXml
  )
  val fansTagController: PromotionLabelHolder2 = PromotionLabelHolder2(ecommerceliveFansTagFromXml)
  val assistantController: AssistantSwitchIconViewHolder =
    AssistantSwitchIconViewHolder(ecommerceliveIconAssistantFromXml)
  val liveExclusiveFlashSaleController: CollapseTextHolder =
    CollapseTextHolder(ecommerceliveLiveExclusiveFlashSaleLayoutFromXml)
  val creatorPreheatController: PromotionLabelHolder =
    PromotionLabelHolder(ecommerceliveCreatorExclusivePricePreheatLayoutFromXml)

  /**
   * Lets the flash sale controller call back into this view, puts the promotion and main-image
   * controllers under the lifecycle manager that bind and refreshAll reset, and registers
   * controllers under integer keys that getControllerShowParams later passes back to the same
   * manager.
   */
  init {
    liveExclusiveFlashSaleController.listener = this
    controllerLifecycleManager.register(promotionController)
    controllerLifecycleManager.register(mainImageController)
    controllerShowParametersManager.register(1, promotionController, true)
    controllerShowParametersManager.register(2, sellingPointController.userRightController, true)
    controllerShowParametersManager.register(21, sellingPointController.sellingController, true)
    controllerShowParametersManager.register(7, atmosphereController, false)
  }

  /**
   * Declared after the registration block, so that block cannot reference it; it is still built
   * during construction before any bind.
   */
  val topBrandController: BrandViewHolder = BrandViewHolder(ecommerceliveTopBrandViewFromXml)

  /**
   * Row budget for benefit content: 1 while the seller brand row is showing, otherwise 2. It is
   * read afresh at each recount, so binding the seller logo before labels changes the budget.
   */
  private val benefitMaxRows: Int
    get() {
      if (sellerBrandController.isShowing()) {
        return 1
      }
      return 2
    }

  /**
   * The button that benefit rows align against: the assistant icon when the assistant controller
   * shows it, because bind then hides the buy button, otherwise the buy button.
   */
  private val visibleBtn: View
    get() {
      if (assistantController.isShowing()) {
        return assistantController.view
      }
      return buyButtonController.buyButton()
    }

  private fun setBuyButtonVisible(visible: Boolean) {
    buyButtonController.setButtonVisible(visible)
  }

  /**
   * Hidden uses INVISIBLE rather than GONE, so the close container keeps its space and any
   * constraints pointing at it still resolve.
   */
  private fun setCloseBtnVisible(visible: Boolean) {
    ViewUtils.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE, ecommerceliveIconCloseContainerFromXml)
  }

  /**
   * Applies the fixed card styling on every bind, before content is bound, so controllers measure
   * with the right text styles, paddings and price style. The button style goes to whichever
   * holder matches isAnchorMode, so bind must set that mode before calling this.
   */
  private fun setPopCardStyle(popupCard: PopupCardVO) {
    val drawableBuilder = GradientDrawableBuilder()
    drawableBuilder.cornerRadius = PopCardStyleConfig().cornerRadius
    drawableBuilder.colorAttr = R.attr.e5
    setBackground(drawableBuilder.build(context))
    setPaddingRelative(0, 0, 0, PopCardStyleConfig().paddingBottom)
    mainImageController.setStyle(ProminentStyle())
    val descStyle = ExtendedRatioConfig()
    productDescController.style = descStyle
    ViewExtensions.applyTextStyle(descStyle.textStyle, productDescController.view)
    val buttonStyle = ConfigPadding()
    if (buyButtonController.isAnchorMode) {
      buyButtonController.anchorButtonHolder().setStyle(buttonStyle)
    } else {
      buyButtonController.normalButtonHolder().setStyle(buttonStyle)
    }
    sellingPointController.setStyle(ItemStyleVariantA(), ItemStyleSpec())
    val priceStyle = PriceStyle()
    productPriceController.setStyle(priceStyle)
    productPriceController.priceViewHolder.applyStyle(priceStyle)
    promotionController.style = PromotionStyleUtil.defaultPromotionStyle()
    secondPromotionController.style = PromotionStyleUtil.defaultPromotionStyle()
    atmosphereController.style = MarginProviderB()
    // The offset is updated only when the main image has margin layout params. For example, a 64px
    // wide image with a 12px start margin gives a startOffset of 76; otherwise the previous offset
    // stays.
    val params = mainImageController.view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
      // atmosphere tags start right after the main image
      atmosphereController.startOffset = params.width + params.marginStart
    }
  }

  /**
   * Constrains the view's end to the parent end (ConstraintLayout uses -1 for unset and 0 for the
   * parent) with a dimension margin. Params are rewritten only when they differ, which avoids a
   * layout request on every rebind.
   */
  private fun setProductInfoAtStartOfCloseBtn(productInfo: View) {
    val lp = productInfo.layoutParams as ConstraintLayout.LayoutParams
    if (lp.endToStart != -1 || lp.endToEnd != 0) {
      lp.endToStart = -1
      lp.endToEnd = 0
      lp.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.tp)
      ViewUtils.applyLayoutParams(productInfo, lp)
    }
  }

  /**
   * Both sold-out and stock-empty disable the button through one flag; viewState 1 is passed
   * alongside, and a null button type is passed through unchanged to the controller.
   */
  fun updateBuyButtonState(isSoldOut: Boolean, isStockEmpty: Boolean, buyButtonType: Int? = null) {
    val info = BuyInfo(isSoldOut || isStockEmpty, viewState == 1, buyButtonType)
    buyButtonController.update(info, null)
  }

  /**
   * Assigns rows to the top brand and selling point within maxRow. When a row is already used and
   * both are present, they share one row (one increment) and flip; otherwise each takes its own
   * row while room remains and is hidden when none does. Example with maxRow 2: count 0 with both
   * present gives top brand row 1 and selling point row 2; count 1 with both present gives 2 and
   * sharing.
   */
  fun fillBenefitRows(maxRow: Int, hasTopBrand: Boolean, hasSellingPoint: Boolean) {
    if (benefitRowCount > 0 && hasTopBrand && hasSellingPoint) {
      // top brand and selling point share a single row
      benefitRowCount += 1
      setSellingPointSharesTopBrandRow(true)
      return
    }
    // Clears any earlier sharing setup before counting separate rows, so a rebind cannot leave the
    // flipper running.
    setSellingPointSharesTopBrandRow(false)
    if (benefitRowCount < maxRow && hasTopBrand) {
      benefitRowCount += 1
    } else {
      topBrandController.setVisible(false)
    }
    if (benefitRowCount < maxRow && hasSellingPoint) {
      benefitRowCount += 1
    } else {
      sellingPointController.currentController.setVisible(false)
    }
    // The 4dp top gap is only wanted when the top brand row is actually showing; otherwise the
    // container margin is reset to 0 so no empty gap remains.
    if (topBrandController.isShowing()) {
      ViewExtensions.setTopMargin(DimenUtils3.dpToPx(4, context), ecommerceliveTopBrandViewContainerFromXml)
      return
    }
    ViewExtensions.setTopMargin(0, ecommerceliveTopBrandViewContainerFromXml)
  }

  /**
   * True only while viewState is -1 or 0 and the card has a prelaunch promotion label; in states 1
   * and 2 the prelaunch label is treated as not shown.
   */
  fun isPrelaunchPromotionShown(): Boolean {
    val state = viewState
    var shown = false
    if (state == -1 || state == 0) {
      if (popupCard?.promotionInfo?.prelaunchPromotionLabel != null) {
        shown = true
      }
    }
    return shown
  }

  /**
   * Queues animators that swap the flash sale label into the given state without starting them. If
   * the label is showing and hideDuration is positive, it fades out first and is rebuilt at the
   * end of that fade, so the show animator starts from hidden; otherwise the label is rebuilt at
   * once and shown as already visible. fromState is not read here.
   */
  fun addFlashSaleAnimations(
    animators: MutableList<Animator>,
    fromState: Int?,
    state: Int,
    hideDelay: Long,
    hideDuration: Long,
    showDelay: Long,
    showDuration: Long
  ) {
    val alreadyShown: Boolean
    if (liveExclusiveFlashSaleController.isShowing() && hideDuration > 0L) {
      val hideAnimator = liveExclusiveFlashSaleController.hideAnimator()
      hideAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          prepareFlashSaleLabel()
          liveExclusiveFlashSaleController.setState(state)
          liveExclusiveFlashSaleController.setVisible(true)
        }
      })
      hideAnimator.startDelay = hideDelay
      hideAnimator.duration = hideDuration
      animators.add(hideAnimator)
      alreadyShown = false
    } else {
      prepareFlashSaleLabel()
      liveExclusiveFlashSaleController.setState(state)
      liveExclusiveFlashSaleController.setVisible(true)
      alreadyShown = true
    }
    val showAnimator = liveExclusiveFlashSaleController.showAnimator(alreadyShown)
    showAnimator.startDelay = showDelay
    showAnimator.duration = showDuration
    // After the label appears, the title line limit is recomputed, because a showing flash sale
    // label forces one line.
    showAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        updateProductDescLayout()
      }
    })
    animators.add(showAnimator)
  }

  /**
   * Switches between one shared row and two separate rows for the top brand and selling point. In
   * both cases the top brand is made VISIBLE (0) with alpha 0, to be faded in later by
   * changeViewToState(0) or the flipper. Sharing hides the selling point as INVISIBLE (4), moves
   * its container's top constraint and stores the flipper start; separating shows it, stops the
   * flipper and drops the stored action.
   */
  fun setSellingPointSharesTopBrandRow(share: Boolean) {
    val topBrand = ecommerceliveTopBrandViewFromXml
    ViewUtils.setVisibilityIfNeeded(0, topBrand)
    ViewUtils.setAlpha(topBrand, 0f)
    if (share) {
      val sellingPointView = sellingPointViewFromXml
      ViewUtils.setVisibilityLater(sellingPointView, 4)
      // Any running animation on the selling point is cancelled and its translation reset, so a
      // flip that was stopped halfway cannot leave it offset.
      ViewAnimations.cancel(sellingPointView)
      sellingPointView.translationY = 0f
      val container: View = sellingPointViewContainerFromXml
      val params = container.layoutParams as ConstraintLayout.LayoutParams
      params.topToBottom = R.id.g8v
      ViewUtils.applyLayoutParams(container, params)
      // flips between top brand and selling point once promotions are not shown
      pendingSellingPointAction = {
        viewFlipperController.setViews(mutableListOf<View>(ecommerceliveTopBrandViewFromXml, sellingPointViewFromXml))
        viewFlipperController.start()
      }
      return
    }
    val sellingPointView = sellingPointViewFromXml
    ViewUtils.setVisibilityLater(sellingPointView, 0)
    ViewAnimations.cancel(sellingPointView)
    sellingPointView.translationY = 0f
    val container: View = sellingPointViewContainerFromXml
    val params = container.layoutParams as ConstraintLayout.LayoutParams
    // In the separate-row case the container hangs below the top brand container (the id that
    // ecommerceliveTopBrandViewContainerFromXml looks up), giving the selling point its own row.
    params.topToBottom = R.id.g9g
    ViewUtils.applyLayoutParams(container, params)
    viewFlipperController.stop()
    pendingSellingPointAction = null
  }

  /**
   * Reads the normal button holder's enabledFlag when not in anchor mode; in anchor mode, or when
   * the flag is null, the answer is false.
   */
  override fun isAnchorPinned(): Boolean {
    val controller = buyButtonController
    if (!controller.isAnchorMode) {
      val pinned = controller.normalButtonHolder().enabledFlag
      if (pinned != null) {
        return pinned
      }
    }
    return false
  }

  /**
   * Rebinds the whole card for a new product. Styling and animation reset come before content,
   * popupCard and viewState are set before any call that reads them, and click listeners and the
   * price layout listener are attached last. Because viewState is -1 when updateBuyButtonState
   * runs, isFlashSaleStockEmpty is false there.
   */
  override fun bind(
    vo: PopupCardVO,
    logParams: PopCardLogParams?,
    closeCallback: () -> Unit,
    isAnchoring: Boolean,
    hasBuyButton: Boolean,
    cardSizeMode: Int
  ) {
    setPopCardStyle(vo)
    promotionShownReported = false
    sellingPointShownReported = false
    promotionEnabled = hasBuyButton
    val buttonController = buyButtonController
    val anchorPinCardConfig = vo.anchorPinCardConfig
    val buttonConfig = anchorPinCardConfig?.buttonConfig
    // Anchor mode needs all of: a buy button, a pin-card config, and a non-empty button config
    // inside it; any missing piece falls back to the normal button holder.
    buttonController.isAnchorMode =
      hasBuyButton && anchorPinCardConfig != null && buttonConfig != null && !buttonConfig.isEmpty()
    buttonController.pinCardConfig = anchorPinCardConfig
    // Cancels the previous card's animations and restores alpha and translation before new content
    // is measured.
    resetAnimationState()
    if (hasBuyButton && EcLiveAnchorPinCloseHiddenFeature.isEnabled()) {
      setCloseBtnVisible(false)
    } else {
      setCloseBtnVisible(true)
    }
    // Image loading starts early because it may wait on a preload coroutine; the bag index,
    // buttons and labels bind meanwhile.
    loadPopCardImage(vo, isAnchoring, cardSizeMode)
    controllerLifecycleManager.reset()
    popupCard = vo
    viewState = -1
    this.cardSizeMode = cardSizeMode
    mainImageController.bindBagIndex(vo.platform, vo.source, vo.bagIndex, true)
    updateBuyButtonState(vo.isSoldOut, isFlashSaleStockEmpty(), vo.buyButtonType)
    assistantController.bind(AssistantInfo(vo.assistantSwitch, vo.assistantModules))
    // With the assistant showing, the buy button is hidden and the show params are tagged for a
    // moderator; moderator_id falls back to an empty string when logParams or its author_id is
    // missing.
    if (assistantController.isShowing()) {
      setBuyButtonVisible(false)
      ViewUtils.setDebouncedClick(PopCardClickListener(this, 13, 42), assistantController.view)
      val params = showParams
      params["has_live_helper"] = "1"
      params["user_type"] = "moderator"
      params["moderator_id"] = logParams?.getParam("author_id") ?: ""
    } else {
      setBuyButtonVisible(true)
    }
    // The title's end constraint depends on the seller brand row: next to the buy button when the
    // brand shows, at the parent end otherwise.
    sellerBrandController.bindLogo(vo.enhancedBrandLogo)
    if (sellerBrandController.isShowing()) {
      alignProductDescToBuyButton(productDescController.view, buyButtonController.buyButton())
    } else {
      setProductInfoAtStartOfCloseBtn(productDescController.view)
    }
    // Initial compact flag from the live settings; onLayout recomputes it from the measured width
    // on changed layouts.
    isLiveFullscreen = ServiceManager.get()
      .getService(ILiveOuterService::class.java)
      .getLiveSettings()
      .isCompactMode()
    // Bound without animation; this also counts benefit rows and hides rows that exceed the
    // budget.
    bindPromotionLabels(vo, false)
    vo.promotionInfo?.promotionStickers?.let {
      mainImageController.bindStickers(it, showParams)
    }
    val topBrand = vo.topBrand
    if (topBrand != null) {
      val imageController = mainImageController
      // The brand header is filled only when its lazy view exists; the container is shown before
      // the brand is bound into the header.
      if (imageController.brandHeaderViewLazy.value != null) {
        (imageController.brandHeaderContainerLazy.value as View?)?.let { ViewShowUtil.show(it) }
        (imageController.brandHeaderViewLazy.value as BrandHeaderView2?)?.bindBrand(
          topBrand,
          TopBrandStyle(
            DpConverter.toFloat(4),
            DpConverter.toFloat(4),
            93,
            DimensionUtils2.toPx(DpConverter.toFloat(15)),
            DimensionUtils2.toPx(DpConverter.toFloat(4)),
            DimensionUtils2.toPx(DpConverter.toFloat(4))
          )
        )
      }
    }
    productDescController.bind(ProductInfo6(vo.title, vo.promotionInfo?.placementLabels))
    creatorPreheatController.bind(PrelaunchLabelData(vo.promotionInfo?.prelaunchPromotionLabel))
    setAtmosphereTags(vo.atmosphereTags)
    // Price style comes from the "pin_card" entry of the price UI config; when minPrice is null
    // neither the style nor the price is bound and the price view keeps its previous content.
    vo.promotionInfo?.productPrice?.minPrice?.let { price ->
      productPriceController.setPriceStyleConfig(
        PriceStyleConfig(
          price.priceUiConfig?.configs?.get("pin_card")?.currency,
          price.priceUiConfig?.configs?.get("pin_card")?.prefix,
          price.priceUiConfig?.configs?.get("pin_card")?.formatOriginPrice,
          price.priceUiConfig?.configs?.get("pin_card")?.formatAvailablePrice,
          price.priceUiConfig?.configs?.get("pin_card")?.discount,
          price.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount,
          price.priceUiConfig?.configs?.get("pin_card")?.exceedDisplayAvailablePrice,
          price.priceUiConfig?.configs?.get("pin_card")?.exceedFormatOriginPrice,
          price.priceUiConfig?.configs?.get("pin_card")?.exceedDiscount,
          price.priceUiConfig?.configs?.get("pin_card")?.discountDisplayOrder
        )
      )
      productPriceController.bindPrice(
        SecondaryPriceFlagHolder(
          PriceTextBuilder.appendPrice(price),
          PriceTextBuilder.buildSalePriceText(price),
          "",
          price.pricePrefix,
          price.discountFormat,
          vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
          isPrelaunchPromotionShown(),
          price.priceDisplayMode,
          price.priceHideInfo?.displayText
        )
      )
    }
    // Runs after price binding, so a prelaunch label can still hide promotions, selling point and
    // brands bound above.
    refreshPrelaunchState()
    ViewUtils.setDebouncedClick(
      CloseClickListener(hasBuyButton, this, vo, closeCallback),
      ecommerceliveIconCloseFromXml
    )
    ViewUtils.setDebouncedClick(MainImageClickListener(this), mainImageController.view)
    ViewUtils.setDebouncedClick(ProductDescClickListener(this), productDescController.view)
    ViewUtils.setDebouncedClick(BuyButtonClickListener(this), buyButtonController.buyButton())
    ViewUtils.setDebouncedClick(CardClickListener(this), this)
    // The countdown controller needs the education view plus the benefit views it hides or shows;
    // without a buy button none is created and later countdown calls do nothing.
    if (hasBuyButton) {
      val views = ArrayList<View>()
      views.add(productPriceController.view)
      views.add(sellingPointController.currentController.view)
      views.add(promotionController.view)
      views.add(fansTagController.view)
      views.add(secondPromotionController.view)
      countdownController = TimerHolder2(anchorEducationController.view, views)
    }
    val priceController = productPriceController
    val originPriceView = priceController.originPriceView
    // The price layout listener is attached only when the origin price or the discount is visible;
    // with both hidden the method logs and returns.
    if (originPriceView == null || originPriceView.visibility != View.VISIBLE) {
      val discountView = priceController.discountView
      if (discountView == null || discountView.visibility != View.VISIBLE) {
        PaymentLogger.error("origin price and discount not show")
        return
      }
    }
    // Removing before adding keeps a single registration of the listener across repeated binds.
    priceController.view.removeOnLayoutChangeListener(priceController.layoutChangeListener)
    priceController.view.addOnLayoutChangeListener(priceController.layoutChangeListener)
  }

  /**
   * Starts alternating the first and second promotion rows. With no promotion showing it runs the
   * deferred top brand / selling point flipper instead. The second row starts INVISIBLE and
   * becomes VISIBLE after the first flip, with a relayout; the flipper checks isAttachedToWindow
   * before each flip, and interval and count come from the exposure config.
   */
  fun showPromotionFlipper() {
    if (!promotionController.isShowing()) {
      pendingSellingPointAction?.invoke()
      return
    }
    val firstPromotionView = ecommercelivePromotionLayoutFromXml
    ViewUtils.setVisibilityLater(firstPromotionView, 0)
    ViewAnimations.cancel(firstPromotionView)
    firstPromotionView.translationY = 0f
    val secondPromotionView = ecommerceliveSecondPromotionLayoutFromXml
    ViewUtils.setVisibilityLater(secondPromotionView, 4)
    ViewAnimations.cancel(secondPromotionView)
    secondPromotionView.translationY = 0f
    val flipper = promotionFlipperController
    flipper.setViews(mutableListOf(firstPromotionView, secondPromotionView))
    flipper.interval = ExposureConfigHolder.config().internal
    flipper.count = ExposureConfigHolder.config().count
    flipper.shouldFlip = { isAttachedToWindow }
    flipper.onFlipped = {
      secondPromotionView.visibility = View.VISIBLE
      requestLayout()
    }
    flipper.start()
  }

  /**
   * Recomputes the button with a new type; the disabled flag is isAnchorPinned() or flash sale
   * stock empty, and viewState 1 is passed as in updateBuyButtonState.
   */
  override fun updateBuyButtonType(buyButtonType: Int) {
    buyButtonController.update(
      BuyInfo(isAnchorPinned() || isFlashSaleStockEmpty(), viewState == 1, buyButtonType),
      null
    )
  }

  /**
   * Clears atmosphere tags, the flash sale label and promotions, then rebinds the price with
   * priceDisplayMode 1. The mode is written into the model's price object, so later rebinds from
   * the same popupCard keep it.
   */
  override fun hideAtmosphereAndPromotionThenShowHidePrice() {
    PaymentLogger.debug("hideAtmosphereAndPromotionThenShowHidePrice")
    atmosphereController.setTags(ArrayList())
    liveExclusiveFlashSaleController.setVisible(false)
    hideAllPromotion(false)
    popupCard?.promotionInfo?.productPrice?.minPrice?.let { price ->
      price.priceDisplayMode = 1
      productPriceController.bindPrice(
        SecondaryPriceFlagHolder(
          PriceTextBuilder.appendPrice(price),
          PriceTextBuilder.buildSalePriceText(price),
          "",
          price.pricePrefix,
          price.discountFormat,
          popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
          isPrelaunchPromotionShown(),
          price.priceDisplayMode,
          price.priceHideInfo?.displayText
        )
      )
    }
    refreshPrelaunchState()
  }

  /**
   * Turns the card into a flip card for a follow-up action. Product views fade out, the upper and
   * lower action layouts fade in and the lower ones also rise from 36dp below, all over 300ms;
   * when that ends, flipBack is posted after showTimeMs, 10000ms unless the response gives one.
   */
  override fun bindMoreAction(resp: GetMoreActionResp, closeCallback: () -> Unit) {
    val upperViews = mutableListOf<View>(ecommerceliveNextActionUpperLayoutFromXml)
    val lowerViews = mutableListOf<View>(ecommerceliveNextActionLowerLayoutFromXml)
    // uiType 2 adds the divider line to the lower group, so it fades and slides in with the lower
    // layout.
    if (resp.cardInfo?.uiType == 2) {
      lowerViews.add(ecommerceliveNextActionDividerLineFromXml)
    }
    val controller = moreActionFlipController
    val hiddenViews = mutableListOf<View>(
      productDescController.view,
      fansTagController.view,
      sellingPointController.currentController.view,
      promotionController.view,
      secondPromotionController.view,
      productPriceController.view,
      buyButtonController.buyButton(),
      topBrandController.view
    )
    // Dropping queued callbacks cancels a flip-back left over from an earlier call, and the three
    // view lists are cleared before refilling so repeated calls do not accumulate views.
    controller.handler.removeCallbacksAndMessages(null)
    controller.hiddenViews.clear()
    controller.hiddenViews.addAll(hiddenViews)
    controller.upperViews.clear()
    controller.upperViews.addAll(upperViews)
    controller.lowerViews.clear()
    controller.lowerViews.addAll(lowerViews)
    controller.showTimeMs = resp.cardInfo?.showTimeMs ?: 10000L
    controller.context = context
    controller.closeCallback = { closeCallback() }
    val callback = popCardViewCallback
    ViewUtils.setDebouncedClick(PopCardClickListener(callback, 21, 42), controller.upperView)
    ViewUtils.setDebouncedClick(PopCardClickListener(callback, 22, 42), controller.lowerView)
    // uiType and entranceForm are written on FlipCardController itself, not on this controller
    // instance, so the last call wins for every reader; refreshTitle reads uiType from there.
    FlipCardController.uiType = resp.cardInfo?.uiType ?: 0
    FlipCardController.entranceForm = resp.getLogExtra()["entrance_form"] as String? ?: ""
    val descText = (productDescController.view as AppCompatTextView).text
    val mainImageView = mainImageController.view
    val buyButtonView = buyButtonController.buyButton()
    controller.response = resp
    val isUpperCard = resp.cardInfo?.uiType == 1
    // For uiType 2 the upper layout shows the current product title, copied from the description
    // view and kept to one line.
    if (!isUpperCard) {
      if (resp.cardInfo?.uiType == 2) {
        val titleView = controller.upperView.findViewById<TextView>(R.id.g82)
        if (titleView != null) {
          titleView.maxLines = 1
          titleView.text = descText
        }
      }
    }
    // The highlighted title goes into the upper layout for uiType 1 and into the lower layout
    // otherwise; missing whole text or highlight parts become empty strings.
    val title = resp.title
    if (title != null) {
      val titleView: ProductDescView = if (resp.cardInfo?.uiType == 1) {
        controller.upperView.findViewById(R.id.g82)
      } else {
        controller.lowerView.findViewById(R.id.g7z)
      }
      val iconUrl = resp.title.rightIcon?.url
      titleView.setTextWithHighlight(title.wholeText ?: "", title.highlightPart ?: "", iconUrl, null)
    }
    // Only uiType 1 binds actions and the image and button targets here; onLayout binds the
    // targets again on the first layout and when the compact flag changes.
    if (resp.cardInfo?.uiType == 1) {
      controller.bindActions(resp, 3)
      controller.bindTargets(mainImageView, buyButtonView)
    }
    // Text and background colour attributes depend on uiType 1 versus any other type, and are
    // resolved against the controller's context; an attribute that does not resolve leaves that
    // property of the button unchanged.
    val textColorAttr = if (resp.cardInfo?.uiType == 1) R.attr.erk else R.attr.epn
    val backgroundColorAttr = if (resp.cardInfo?.uiType == 1) R.attr.er0 else R.attr.c3v
    val flipContext = controller.context
    if (flipContext != null) {
      val actionButton = controller.lowerView.findViewById<PopCardButton>(R.id.g7x)
      if (actionButton != null) {
        val textColor = ThemeColors.resolve(textColorAttr, flipContext)
        if (textColor != null) {
          actionButton.setTextColor(textColor)
        }
        val backgroundColor = ThemeColors.resolve(backgroundColorAttr, flipContext)
        if (backgroundColor != null) {
          val drawableBuilder = GradientDrawableBuilder()
          drawableBuilder.cornerRadius = DpConverter.toFloat(4)
          drawableBuilder.color = backgroundColor
          actionButton.background = drawableBuilder.build(flipContext)
        }
      }
    }
    val flipController = moreActionFlipController
    // Marked flipped before animating, so refreshTitle keeps the copied title in sync while the
    // flip card is visible.
    flipController.isFlipped = true
    val animators = ArrayList<Animator>()
    for (view in flipController.hiddenViews) {
      animators.add(ViewStartAnimUtil.alpha(1f, 0f, view))
    }
    for (view in flipController.upperViews) {
      ViewUtils.changeVisibility(0, view)
      ViewUtils.setViewAlpha(view, 0f)
      animators.add(ViewStartAnimUtil.alpha(0f, 1f, view))
    }
    for (view in flipController.lowerViews) {
      ViewUtils.changeVisibility(0, view)
      ViewUtils.setViewAlpha(view, 0f)
      animators.add(ViewStartAnimUtil.alpha(0f, 1f, view))
      animators.add(ViewStartAnimUtil.translationY(DpConverter.toFloat(36), 0f, view))
    }
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animators)
    animatorSet.interpolator = PopCardInterpolators.easeOut()
    animatorSet.duration = 300L
    animatorSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        flipController.handler.postDelayed({ flipController.flipBack() }, flipController.showTimeMs)
      }
    })
    animatorSet.start()
    flipController.flipAnimator = animatorSet
  }

  /**
   * Handles flash sale timer ticks. State 1 only updates the restock text as minutes and seconds.
   * State 2 shows a type 5 atmosphere tag with the remaining count and drives the countdown text;
   * any other state does nothing.
   */
  override fun updateFlashSaleState(state: Int, count: Long) {
    PaymentLogger.debug("updateFlashSaleStateRemainTime state = $state")
    if (state != 1) {
      if (state == 2) {
        val currentState = viewState
        // Outside view states 1 and 2, the tag is shown only when the card exists, is in stock and
        // flash sale stock is not empty.
        if (1 != currentState && 2 != currentState) {
          val vo = popupCard
          if (vo == null || !vo.isInStock || isFlashSaleStockEmpty()) {
            return
          }
        }
        val tag = AtmosphereTag()
        tag.tagType = 5
        tag.count = count
        tag.beginMillis = popupCard?.showAtmosphereBeginMilliSecond ?: 0L
        tag.creatorLimitType = popupCard?.flashSaleAtmosphereInfo?.creatorLimitType ?: 0
        val stock = popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
        if (stock != null) {
          // The stock limit is copied from the card onto the shared stock object before the tag
          // takes it.
          stock.stockLimit = popupCard?.flashSaleStockLimit ?: 0
        }
        tag.stock = stock
        tag.activityId = popupCard?.flashSaleAtmosphereInfo?.activityId
        // The 550L argument and the lock flag go to the atmosphere controller; a show is reported
        // only when the tag is shown and its visibility changed, and the main image tag is hidden
        // while an atmosphere tag shows.
        val result = atmosphereController.showTag(5, tag, true, 550L, isAnchorPinned() || isFlashSaleStockEmpty())
        if (result.needShow) {
          val params = result.params
          if (result.showChanged && params != null) {
            popCardViewCallback?.reportAtmosphereShow(params)
          }
        }
        mainImageController.setTagVisible(!result.needShow)
        val flashSaleController = liveExclusiveFlashSaleController
        val beginMillis = popupCard?.showAtmosphereBeginMilliSecond ?: 0L
        val lowStock = popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.isLowStock() == true
        flashSaleController.countDown = count
        val label = flashSaleController.flashSaleInfo?.label
        // The countdown text starts once the remaining count drops below the card's begin
        // threshold. For example, with begin 600000 and count 300000 the countdown is set if it is
        // already running or stock is low; at count 700000 a running countdown is reset to -1 and
        // the label text restored.
        if (count < beginMillis) {
          if (flashSaleController.countDownView?.isCountingDown() == true || lowStock) {
            flashSaleController.countDownView?.setCountDownText(count)
            if (label != null) {
              val singleConfig = label.promotionLabelSingleConfig
              // When the label's single config hides text during countdown and the setting allows
              // it, the countdown text replaces the label text, or the label text is used when no
              // countdown text exists.
              if (singleConfig != null && singleConfig.hideTextWhenCountDown &&
                FlashSaleTextSetting.enabled(PromotionLabelUtil.isLiveFlashSale(label))
              ) {
                val text = if (TextUtil.hasText(PromotionLabelUtil.countDownText(label))) {
                  PromotionLabelUtil.countDownText(label)
                } else {
                  label.text
                }
                flashSaleController.countDownView?.setPromotionText(text)
                return
              }
            }
            flashSaleController.countDownView?.setPromotionText(label?.text)
          } else {
            flashSaleController.countDownView?.setPromotionText(label?.text)
          }
        } else {
          if (flashSaleController.countDownView?.isCountingDown() == true) {
            flashSaleController.countDownView?.setCountDownText(-1L)
            flashSaleController.countDownView?.setPromotionText(label?.text)
          }
        }
      }
      return
    }
    liveExclusiveFlashSaleController.setRestockTimeText(TimeFormatter5.formatMinuteSecond(count))
  }

  /**
   * Rebinds promotion labels when asked, then the price and prelaunch state. When an animation is
   * running the same steps run at its end, so labels do not jump mid-animation. The card captured
   * at call time is used even if popupCard changes later. resultStatus is only carried in.
   */
  override fun refreshPromotionAndPrice(resultStatus: Int, needPromotion: Boolean) {
    PaymentLogger.info(
      "refreshPromotionAndPrice, needPromotion = $needPromotion, priceDisplayMode:" +
        popupCard?.promotionInfo?.productPrice?.minPrice?.priceDisplayMode
    )
    val vo = popupCard ?: return
    if (currentAnimator?.isStarted != true) {
      if (needPromotion) {
        bindPromotionLabels(vo, false)
      }
      vo.promotionInfo?.productPrice?.minPrice?.let { price ->
        productPriceController.bindPrice(
          SecondaryPriceFlagHolder(
            PriceTextBuilder.appendPrice(price),
            PriceTextBuilder.buildSalePriceText(price),
            "",
            price.pricePrefix,
            price.discountFormat,
            vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
            isPrelaunchPromotionShown(),
            price.priceDisplayMode,
            price.priceHideInfo?.displayText
          )
        )
      }
      refreshPrelaunchState()
      return
    }
    PaymentLogger.error("animator is running, wait for anim")
    currentAnimator?.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        if (needPromotion) {
          bindPromotionLabels(vo, false)
        }
        vo.promotionInfo?.productPrice?.minPrice?.let { price ->
          productPriceController.bindPrice(
            SecondaryPriceFlagHolder(
              PriceTextBuilder.appendPrice(price),
              PriceTextBuilder.buildSalePriceText(price),
              "",
              price.pricePrefix,
              price.discountFormat,
              vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
              isPrelaunchPromotionShown(),
              price.priceDisplayMode,
              price.priceHideInfo?.displayText
            )
          )
        }
        refreshPrelaunchState()
      }
    })
  }

  /**
   * Applies a new title and cover logo while attached. An empty title keeps the old one; a logo
   * without a URL keeps the old image. While a uiType 2 flip card is showing, its one-line title
   * copy is refreshed too.
   */
  override fun refreshTitle(title: String?, logo: Img?) {
    if (!isAttachedToWindow) {
      PaymentLogger.warn("not shown, don't refresh title")
      return
    }
    val vo = popupCard ?: return
    if (!title.isNullOrEmpty()) {
      productDescController.bind(ProductInfo6(title, vo.promotionInfo?.placementLabels))
      val flipController = moreActionFlipController
      val text = (productDescController.view as AppCompatTextView).text
      if (flipController.isFlipped) {
        val uiType = FlipCardController.uiType
        if (uiType != 1 && uiType == 2) {
          val titleView = flipController.upperView.findViewById<TextView>(R.id.g82)
          if (titleView != null) {
            titleView.maxLines = 1
            titleView.text = text
          }
        }
      }
    }
    if (logo != null && TextUtil.hasText(logo.url)) {
      // The logo is resized to a square whose side is the card height for the stored size mode,
      // then loaded with the logo key.
      val squareSize = PopCardSizeCalculator.getCardHeight(cardSizeMode)
      val imageUrl = ImageUrlResizer.resize(logo.url, squareSize, squareSize, ImageScene.LIVE_POP_CARD)
      mainImageController.loadImage(null, imageUrl, logo.key)
    }
    requestLayout()
  }

  /**
   * Forwards the pop state to the button controller; state 1 also stops the countdown, but only
   * when the card was bound with a buy button.
   */
  override fun onPopStateChanged(state: Int) {
    buyButtonController.update(null, state)
    if (state == 1 && promotionEnabled) {
      countdownController?.let {
        it.handler.removeMessages(1)
        it.handler.removeMessages(2)
        it.stop()
      }
    }
  }

  /**
   * Re-picks the highest-priority atmosphere tag while the card is in stock and hides the main
   * image tag when one shows; a missing or out-of-stock card clears the tags instead.
   */
  override fun refreshAtmosphere() {
    val vo = popupCard
    if (vo != null && vo.isInStock) {
      val result = atmosphereController.showTagAsPriority()
      PaymentLogger.info("showAtmosphere result needShow = ${result.needShow} , showChanged = ${result.showChanged}")
      mainImageController.setTagVisible(!result.needShow)
      if (result.needShow) {
        val params = result.params
        if (result.showChanged && params != null) {
          popCardViewCallback?.reportAtmosphereShow(params)
        }
      }
      return
    }
    atmosphereController.resetTags()
  }

  /**
   * Applies a flash sale stock update. The label and atmosphere controllers add their animators to
   * one list, played together over 300ms only if any were added. editFlag, or stock already empty,
   * locks the atmosphere tag. On firstLoad the buy button is refreshed with editFlag as the
   * stock-empty input, even when status is null.
   */
  override fun updateFlashSaleStock(status: FlashSaleAtmosphereStock?, editFlag: Boolean, firstLoad: Boolean) {
    PaymentLogger.debug("updateFlashSaleStockStatus stockStatus = ${status?.activityStockStatus}, $firstLoad")
    if (status != null) {
      status.stockLimit = popupCard?.flashSaleStockLimit ?: 0
      val animators = ArrayList<Animator>()
      liveExclusiveFlashSaleController.updateStock(status, animators)
      val result = atmosphereController.refreshFlashSaleStock(status, animators, editFlag || isFlashSaleStockEmpty())
      if (result != null && result.needShow) {
        val params = result.params
        if (result.showChanged && params != null) {
          popCardViewCallback?.reportAtmosphereShow(params)
        }
      }
      if (animators.isNotEmpty()) {
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300L
        animatorSet.playTogether(animators)
        animatorSet.start()
      }
    }
    if (firstLoad) {
      updateBuyButtonState(popupCard?.isSoldOut == true, editFlag)
    }
  }

  /**
   * Moves the card to a view state and animates the change. -1 resets price style and animation; 0
   * restores normal content; 1 hides brand, prices and promotions and shows the flash sale label;
   * 2 hides brand and promotions and switches the price. viewState is written first, so every
   * helper called here sees the new state.
   */
  override fun changeViewToState(state: Int, fromState: Int?) {
    PaymentLogger.info("changeViewToState fromState = $fromState, state = $state")
    viewState = state
    if (state == -1) {
      productPriceController.resetPriceStyle(
        PriceViewConfigHolder2(),
        popupCard?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.discount
      )
      resetAnimationState()
      return
    }
    if (state == 0) {
      val vo = popupCard
      // In state 0 the in-stock tag is shown unless the card has flash sale info and is out of
      // stock or stock is empty; the button is locked unless buyButtonType is 0 and the card
      // exists.
      var showInStockTag = true
      if (vo != null && vo.flashSaleAtmosphereInfo != null) {
        val current = popupCard
        if (current == null || !current.isInStock || isFlashSaleStockEmpty()) {
          showInStockTag = false
        }
      }
      if (showInStockTag) {
        val tag = AtmosphereTag()
        tag.tagType = 5
        tag.count = 0L
        val current = popupCard
        val result = atmosphereController.showTag(
          5,
          tag,
          false,
          isButtonLocked = current == null || current.buyButtonType != 0
        )
        mainImageController.setTagVisible(!result.needShow)
      }
      val isSoldOut = popupCard?.isSoldOut == true
      updateBuyButtonState(isSoldOut, false, popupCard?.buyButtonType)
      val animatorSet = AnimatorSet()
      val animators = ArrayList<Animator>()
      // A flash sale atmosphere status of 3 returns to its origin price with no origin or discount
      // overlay; otherwise the available price (or plain price) returns with the card's origin
      // price and discount.
      if (popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3) {
        productPriceController.setPrice(popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.formatOriginPrice)
        productPriceController.addPriceChangeAnimators(
          animators, 150L, 150L, null, null, PriceViewConfigHolder2(),
          popupCard?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.discount
        )
      } else {
        productPriceController.setPrice(popupCard?.formatAvailablePrice ?: popupCard?.price)
        productPriceController.addPriceChangeAnimators(
          animators, 150L, 150L, popupCard?.formatOriginPrice, popupCard?.discount, PriceViewConfigHolder2(),
          popupCard?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.discount
        )
      }
      // If the title was slid up over the seller brand in state 1 or 2, it slides back over 150ms,
      // regains its constraint next to the buy button and the brand fades back in.
      if (sellerBrandController.isShowing() && ecommerceliveProductDescFromXml.translationY != 0f) {
        val descView: View = ecommerceliveProductDescFromXml
        val translateAnimator = ObjectAnimator.ofFloat(descView, View.TRANSLATION_Y, descView.translationY, 0f)
        translateAnimator.duration = 150L
        animators.add(translateAnimator)
        alignProductDescToBuyButton(productDescController.view, buyButtonController.buyButton())
        val brandAnimator = sellerBrandController.showAnimator(false)
        brandAnimator.duration = 150L
        animators.add(brandAnimator)
      }
      if (topBrandController.isShowing() && ecommerceliveTopBrandViewFromXml.alpha == 0f) {
        val topBrandAnimator = ViewStartAnimUtil.alpha(0f, 1f, ecommerceliveTopBrandViewFromXml)
        topBrandAnimator.duration = 150L
        animators.add(topBrandAnimator)
      }
      // Both flippers restart, and benefit rows fade back in after a 150ms delay; promotion
      // controllers that are not showing are reset instead.
      viewFlipperController.start()
      if (fansTagController.isShowing()) {
        val animator = fansTagController.showAnimator(false)
        animator.startDelay = 150L
        animator.duration = 150L
        animators.add(animator)
      }
      if (promotionController.isShowing()) {
        val animator = promotionController.showAnimator(false)
        animator.startDelay = 150L
        animator.duration = 150L
        animators.add(animator)
      } else {
        promotionController.reset()
      }
      if (secondPromotionController.isShowing()) {
        val animator = secondPromotionController.showAnimator(false)
        animator.startDelay = 150L
        animator.duration = 150L
        animators.add(animator)
      } else {
        secondPromotionController.reset()
      }
      promotionFlipperController.start()
      if (sellingPointController.isShowing()) {
        val animator = sellingPointController.currentController.showAnimator(false)
        animator.startDelay = 150L
        animator.duration = 150L
        animators.add(animator)
      }
      // The flash sale label fades out over 150ms and the benefit rows are recounted when it
      // finishes, because the label took the place of those rows.
      val flashSaleAnimator = liveExclusiveFlashSaleController.hideAnimator()
      flashSaleAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          recheckPromotionLayout()
        }
      })
      flashSaleAnimator.startDelay = 0L
      flashSaleAnimator.duration = 150L
      animators.add(flashSaleAnimator)
      animatorSet.playTogether(animators)
      animatorSet.start()
      currentAnimator = animatorSet
      return
    }
    // Any flip card is closed first; the atmosphere state is reported before the animators are
    // built.
    if (state == 1) {
      moreActionFlipController.flipBack()
      val animatorSet = AnimatorSet()
      popCardViewCallback?.onAtmosphereStateChanged(atmosphereController.tagShowParams)
      val animators = ArrayList<Animator>()
      addBrandAnimators(animators)
      val priceController = productPriceController
      val originPriceView = priceController.originPriceView
      // Origin price and discount fade from their current alpha to 0 over 100ms;
      // resetAnimationState later restores both to 1.
      val originAnimator = if (originPriceView != null) {
        ViewStartAnimUtil.alpha(originPriceView.alpha, 0f, originPriceView)
      } else {
        null
      }
      if (originAnimator != null) {
        originAnimator.startDelay = 0L
        originAnimator.duration = 100L
        animators.add(originAnimator)
      }
      val discountView = priceController.discountView
      if (discountView != null) {
        val discountAnimator = ViewStartAnimUtil.alpha(discountView.alpha, 0f, discountView)
        if (discountAnimator != null) {
          discountAnimator.startDelay = 0L
          discountAnimator.duration = 100L
          animators.add(discountAnimator)
        }
      }
      // Promotions hide with no delay, and the flash sale label is hidden instantly and shown with
      // a 100ms delay over 300ms.
      addPromotionAnimators(animators, 0L)
      addFlashSaleAnimations(animators, fromState, 1, 0L, 0L, 100L, 300L)
      animatorSet.playTogether(animators)
      animatorSet.start()
      currentAnimator = animatorSet
      return
    }
    if (state == 2) {
      val animatorSet = AnimatorSet()
      val animators = ArrayList<Animator>()
      addBrandAnimators(animators)
      addPromotionAnimators(animators, 300L)
      // From state 1 the price change starts 550ms in, with the origin price and discount only for
      // flash sale status 3, and the label swaps with hide delay 300, hide 100, show delay 550 and
      // show 100. From any other state the flash sale origin price and discount are used with a
      // 150ms delay.
      if (fromState != null && fromState == 1) {
        if (popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3) {
          productPriceController.addPriceChangeAnimators(
            animators, 150L, 550L, popupCard?.formatOriginPrice, popupCard?.discount, PriceViewConfigHolder(),
            popupCard?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount
          )
        } else {
          productPriceController.addPriceChangeAnimators(
            animators, 0L, 550L, null, null, PriceViewConfigHolder(),
            popupCard?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount
          )
        }
        addFlashSaleAnimations(animators, fromState, 2, 300L, 100L, 550L, 100L)
      } else {
        var formatOriginPrice = popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.formatOriginPrice
        if (promotionEnabled && formatOriginPrice.isNullOrEmpty()) {
          formatOriginPrice = popupCard?.promotionInfo?.productPrice?.minPrice?.let { PriceTextBuilder.appendPrice(it) }
        }
        productPriceController.addPriceChangeAnimators(
          animators, 150L, 550L, formatOriginPrice,
          popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.discount, PriceViewConfigHolder(),
          popupCard?.promotionInfo?.productPrice?.minPrice?.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount
        )
        addFlashSaleAnimations(animators, fromState, 2, 0L, 0L, 550L, 150L)
      }
      val flashSaleAtmosphere = popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere
      if (flashSaleAtmosphere != null) {
        val animatorPriceList = flashSaleAtmosphere.animatorPriceList
        if (animatorPriceList != null) {
          val priceController = productPriceController
          if (animatorPriceList.isNotEmpty()) {
            // rolls the price through the list before settling on the flash sale price
            val animator = ValueAnimator.ofInt(0, animatorPriceList.size - 1)
            animator.duration = 500L
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { animation ->
              priceController.setPrice(animatorPriceList[animation.animatedValue as Int])
            }
            animator.duration = 500L
            animators.add(animator)
          } else {
            productPriceController.setPrice(flashSaleAtmosphere.formatPrice)
          }
        } else {
          productPriceController.setPrice(flashSaleAtmosphere.formatPrice)
        }
      }
      animatorSet.playTogether(animators)
      animatorSet.start()
      currentAnimator = animatorSet
    }
  }

  /**
   * Refreshes the button only while attached, bound and with the active holder showing; the holder
   * checked follows isAnchorMode.
   */
  override fun refreshStock(isSoldOut: Boolean) {
    if (!isAttachedToWindow) {
      PaymentLogger.warn("not shown, don't refresh stock")
      return
    }
    val controller = buyButtonController
    val buttonShowing = if (controller.isAnchorMode) {
      controller.anchorButtonHolder().isShowing()
    } else {
      controller.normalButtonHolder().isShowing()
    }
    if (buttonShowing && popupCard != null) {
      updateBuyButtonState(isSoldOut, isFlashSaleStockEmpty())
    }
  }

  /**
   * Patches bag index, title, cover, seller logo and flash sale stock from a live product message,
   * and only when its productId matches the bound card. Each part is applied only when the message
   * carries it.
   */
  override fun onProductRefresh(item: ProductItem) {
    if (!isAttachedToWindow) {
      PaymentLogger.warn("not shown, don't refresh part")
      return
    }
    PaymentLogger.info("HorizontalPopCardViewV0: onProductRefresh: $item")
    val vo = popupCard
    var isStockEmpty = false
    if (vo != null && item.productId == vo.productId) {
      val current = popupCard
      if (current != null) {
        val bagIndex = item.bagIndex
        if (bagIndex != null) {
          mainImageController.bindBagIndex(current.platform, current.source, bagIndex.value, true)
        }
        val title = item.title
        var stock: FlashSaleAtmosphereStock? = null
        if (title != null) {
          productDescController.bind(ProductInfo6(title.text, popupCard?.placementLabels))
        }
        val cover = item.cover
        if (cover != null) {
          // The first cover URL is used, or an empty string when the list is empty; an empty URL
          // loads nothing.
          val coverUrl = (cover.urls.firstOrNull() as String?) ?: ""
          if (TextUtil.hasText(coverUrl) && TextUtil.hasText(coverUrl)) {
            val squareSize = PopCardSizeCalculator.getCardHeight(cardSizeMode)
            val imageUrl = ImageUrlResizer.resize(coverUrl, squareSize, squareSize, ImageScene.LIVE_POP_CARD)
            mainImageController.loadImage(null, imageUrl, coverUrl)
            requestLayout()
          }
        }
        val shopBrandLogo = item.shopBrandLogo
        if (shopBrandLogo != null) {
          sellerBrandController.bindLogo(BrandLogoMapper.toEnhancedBrandLogo(shopBrandLogo))
          if (sellerBrandController.isShowing()) {
            alignProductDescToBuyButton(productDescController.view, buyButtonController.buyButton())
          } else {
            setProductInfoAtStartOfCloseBtn(productDescController.view)
          }
        }
        val liveFlashSaleInfo = item.liveFlashSaleInfo
        if (liveFlashSaleInfo != null) {
          // New stock is built from the message's status and available stock plus the old stock
          // text, so stock is only updated when the card already had flash sale stock. Status 3 is
          // passed on as stock empty.
          val oldStock = current.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
          if (oldStock != null) {
            val newStock = FlashSaleAtmosphereStock(
              liveFlashSaleInfo.stockStatus,
              liveFlashSaleInfo.availableStock,
              oldStock.activityStockText
            )
            stock = newStock
            if (newStock.activityStockStatus == 3) {
              isStockEmpty = true
            }
          }
          // Passes firstLoad true, so the buy button is recomputed even when no stock was built
          // and the stock argument is null.
          updateFlashSaleStock(stock, isStockEmpty, true)
        }
      }
    }
  }

  /**
   * Replaces the bound card, clearing show params and controller lifecycle first. An unbound card
   * is ignored. With full refresh enabled the whole card is rebound, after the running animation
   * when one is active; otherwise only bag index, title, button, promotions, price and stickers
   * are patched.
   */
  override fun refreshAll(vo: PopupCardVO, refreshReason: String?) {
    if (popupCard == null) {
      return
    }
    popupCard = vo
    showParams.clear()
    controllerLifecycleManager.reset()
    PaymentLogger.info("HorizontalPopCardViewV0: onProductRefresh: ${PopCardRefreshSetting.enableFullRefresh()}")
    if (PopCardRefreshSetting.enableFullRefresh()) {
      if (!isAttachedToWindow) {
        PaymentLogger.warn("not shown, don't refresh all")
        return
      }
      if (currentAnimator?.isStarted == true) {
        currentAnimator?.addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            bindAllPopCard(vo, refreshReason)
          }
        })
        return
      }
      bindAllPopCard(vo, refreshReason)
      return
    }
    mainImageController.bindBagIndex(vo.platform, vo.source, vo.bagIndex, true)
    // A current atmosphere tag hides the main image tag; the two are not shown together.
    if (atmosphereController.currentTag != null) {
      mainImageController.setTagVisible(false)
    }
    productDescController.bind(ProductInfo6(vo.title, vo.promotionInfo?.placementLabels))
    updateBuyButtonState(vo.isSoldOut, isFlashSaleStockEmpty(), vo.buyButtonType)
    val promotionModel = vo.promotionInfo
    if (promotionModel != null) {
      bindPromotionLabels(vo, false)
      promotionModel.productPrice?.minPrice?.let { price ->
        productPriceController.bindPrice(
          SecondaryPriceFlagHolder(
            PriceTextBuilder.appendPrice(price),
            PriceTextBuilder.buildSalePriceText(price),
            "",
            price.pricePrefix,
            price.discountFormat,
            vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
            isPrelaunchPromotionShown(),
            price.priceDisplayMode,
            price.priceHideInfo?.displayText
          )
        )
      }
      promotionModel.promotionStickers?.let { stickers ->
        mainImageController.bindStickers(stickers, showParams)
      }
    }
    // For this refresh reason, a pinned anchor or empty stock clears atmosphere tags and shows the
    // main image tag again.
    if (TextUtils.equals(refreshReason, "live_message_exclusive_price_promotion_status_change") &&
      (isAnchorPinned() || isFlashSaleStockEmpty())
    ) {
      atmosphereController.resetTags()
      mainImageController.setTagVisible(true)
    }
    refreshPrelaunchState()
  }

  /**
   * Shows or updates one atmosphere tag. While detached, or while tags are not shown, the tag is
   * only cached for later. When the card is in stock and stock is not empty the tag takes the
   * current stock; otherwise all tags are reset.
   */
  override fun refreshAtmosphereTag(tagType: Int, tag: AtmosphereTag?) {
    var atmosphereTag = tag
    if (!isAttachedToWindow) {
      PaymentLogger.info("refreshAtmosphereTag but not show")
      atmosphereController.cacheTag(tagType, tag)
      return
    }
    if (!atmosphereController.isTagShown) {
      PaymentLogger.info("refreshAtmosphereTag but not shown")
      atmosphereController.cacheTag(tagType, tag)
      return
    }
    val vo = popupCard
    if (vo != null && vo.isInStock && !isFlashSaleStockEmpty()) {
      if (tag != null) {
        tag.stock = popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
      } else {
        atmosphereTag = null
      }
      val result = atmosphereController.showTag(
        tagType,
        atmosphereTag,
        false,
        isButtonLocked = isAnchorPinned() || isFlashSaleStockEmpty()
      )
      PaymentLogger.info("refreshAtmosphereTag result needShow = ${result.needShow} , showChanged = ${result.showChanged}")
      mainImageController.setTagVisible(!result.needShow)
      if (result.needShow) {
        val params = result.params
        if (result.showChanged && params != null) {
          popCardViewCallback?.reportAtmosphereShow(params)
        }
      }
      return
    }
    atmosphereController.resetTags()
  }

  /**
   * Looks up show params by the same integer keys registered in the second init block.
   */
  override fun getControllerShowParams(controllerType: Int): Map<String, String> {
    return controllerShowParametersManager.getParams(controllerType)
  }

  /**
   * Fills the anchor education text in pin mode 2 when enabled, replacing {{duration}} with whole
   * seconds; for example, 30000ms becomes "30". Message 1 is then sent to the countdown handler,
   * which exists only for cards bound with a buy button.
   */
  override fun refreshAnchorEducation() {
    val controller = buyButtonController
    if (controller.isAnchorMode && controller.pinMode() == 2 && AnchorEducationSetting.get().enable) {
      val educationText = popupCard?.anchorPinCardConfig?.educationText
      if (StringChecks.isValid(educationText)) {
        val educationController = anchorEducationController
        val durationSeconds = AnchorPinDurationProvider.getInstance().getDurationMs(null) / 1000
        educationController.textView.text =
          educationText!!.replace("{{duration}}", durationSeconds.toString(), false)
        countdownController?.handler?.sendEmptyMessage(1)
      }
    }
  }

  /**
   * Decides from measured positions whether a visible benefit row can run to the button's end. If
   * its bottom plus 4dp is at or above the button top it does; otherwise it ends before the button
   * with an 8dp gap. For example, bottom 40px, 4dp = 12px, button top 56px: 52 <= 56, so it runs
   * to the end.
   */
  fun alignBenefitView(benefitView: View, buyButton: View) {
    if (benefitView.visibility == View.VISIBLE) {
      if (benefitView.bottom + DimenUtils3.dpToPx(4, context) <= buyButton.top) {
        alignEndToEndOf(benefitView, buyButton)
        return
      }
      alignEndToStartOf(benefitView, buyButton)
      return
    }
    PaymentLogger.error("only visible benefitView need check")
  }

  /**
   * Queues fade-outs for every showing benefit row with the given delay and PROMOTION_DURATION.
   * Removing message 101 from the promotion flipper's handler drops its pending flip step, so the
   * rows do not flip while hidden.
   */
  fun addPromotionAnimators(animators: MutableList<Animator>, startDelay: Long) {
    if (fansTagController.isShowing()) {
      val animator = fansTagController.hideAnimator()
      animator.startDelay = startDelay
      animator.duration = PROMOTION_DURATION
      animators.add(animator)
    }
    if (promotionController.isShowing()) {
      val animator = promotionController.hideAnimator()
      animator.startDelay = startDelay
      animator.duration = PROMOTION_DURATION
      animators.add(animator)
    }
    if (secondPromotionController.isShowing()) {
      val animator = secondPromotionController.hideAnimator()
      animator.startDelay = startDelay
      animator.duration = PROMOTION_DURATION
      animators.add(animator)
    }
    promotionFlipperController.handler.removeMessages(101)
    if (sellingPointController.isShowing()) {
      val animator = sellingPointController.currentController.hideAnimator()
      animator.startDelay = startDelay
      animator.duration = PROMOTION_DURATION
      animators.add(animator)
    }
  }

  /**
   * True only in view states 1 and 2 when the flash sale stock status is 3; in states -1 and 0 it
   * is always false.
   */
  fun isFlashSaleStockEmpty(): Boolean {
    val state = viewState
    var empty = false
    if (1 == state || 2 == state) {
      if (popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.activityStockStatus == 3) {
        empty = true
      }
    }
    return empty
  }

  /**
   * True when either promotion row is showing.
   */
  fun hasPromotionView(): Boolean {
    return promotionController.isShowing() || secondPromotionController.isShowing()
  }

  /**
   * Loads the main image at the card's square size. A finished preload loads at once as preloaded;
   * when the setting says not to wait it loads at once as not preloaded; otherwise a main-thread
   * coroutine waits for any running preload and then loads, marked preloaded when a preload task
   * existed.
   */
  fun loadPopCardImage(vo: PopupCardVO, isAnchoring: Boolean, cardSizeMode: Int) {
    imageLoadJob?.cancel()
    imageLoadJob = null
    val squareSize = PopCardSizeCalculator.getCardHeight(cardSizeMode)
    val imageUrl = ImageUrlResizer.resize(vo.imageUrl, squareSize, squareSize, ImageScene.LIVE_POP_CARD)
    val preloadTask = PopCardImagePreloader.tasks[imageUrl]
    if (preloadTask != null && preloadTask.isCompleted) {
      loadMainImage(vo, isAnchoring, imageUrl, true)
      return
    }
    if (PopCardPreloadSettings.skipWait) {
      loadMainImage(vo, isAnchoring, imageUrl, false)
      return
    }
    // waits for a running preload of the same image before showing it
    imageLoadJob = CoroutineScope(Dispatchers.Main).launch {
      preloadTask?.join()
      loadMainImage(vo, isAnchoring, imageUrl, preloadTask != null)
    }
  }

  /**
   * The start time is captured in a LongRef and handed to the load listener along with the card,
   * the anchoring flag and whether the image was preloaded.
   */
  fun loadMainImage(vo: PopupCardVO, isAnchoring: Boolean, imageUrl: String, preloaded: Boolean) {
    val startTime = Ref.LongRef()
    startTime.element = System.currentTimeMillis()
    mainImageController.loadImage(
      MainImageLoadListener(startTime, this, vo, isAnchoring, preloaded),
      imageUrl,
      vo.imageUrlKey
    )
  }

  /**
   * Queues animators for leaving normal state. When the seller brand shows and the title is not
   * already shifted, the title slides up by the brand's distance and the brand fades out; the
   * slide is skipped until both views have a positive y. The top brand fades out if still visible,
   * and the flipper's pending step is removed.
   */
  fun addBrandAnimators(animators: MutableList<Animator>) {
    if (sellerBrandController.isShowing() && ecommerceliveProductDescFromXml.translationY == 0f) {
      if (ecommerceliveSellerBrandFromXml.y > 0f && ecommerceliveProductDescFromXml.y > 0f) {
        val descView: View = ecommerceliveProductDescFromXml
        val offset = ecommerceliveSellerBrandFromXml.y - ecommerceliveProductDescFromXml.y
        val translateAnimator = ObjectAnimator.ofFloat(descView, View.TRANSLATION_Y, descView.translationY, offset)
        translateAnimator.duration = TRANSLATE_DURATION
        animators.add(translateAnimator)
        // The title's end constraint moves to the parent end while it slides over the brand row.
        setProductInfoAtStartOfCloseBtn(productDescController.view)
      }
      val brandAnimator = sellerBrandController.hideAnimator()
      brandAnimator.duration = TRANSLATE_DURATION
      animators.add(brandAnimator)
    }
    if (topBrandController.isShowing() && ecommerceliveTopBrandViewFromXml.alpha != 0f) {
      val topBrandAnimator = ViewStartAnimUtil.alpha(1f, 0f, ecommerceliveTopBrandViewFromXml)
      topBrandAnimator.duration = TRANSLATE_DURATION
      animators.add(topBrandAnimator)
    }
    viewFlipperController.handler.removeMessages(101)
  }

  /**
   * Recounts benefit rows after the flash sale label leaves, without rebinding labels. With a fans
   * tag, top brand and selling point take rows before promotions; without one, promotions count
   * first. Promotions that no longer fit are destroyed. Example with maxRow 2: fans tag 1, top
   * brand 2, so promotions are destroyed.
   */
  fun recheckPromotionLayout() {
    PaymentLogger.info("recheckPromotionLayout, because promotionViewController change visible")
    val maxRow = benefitMaxRows
    benefitRowCount = 0
    if (fansTagController.isShowing()) {
      benefitRowCount++
    }
    if (benefitRowCount < maxRow) {
      if (fansTagController.isShowing()) {
        fillBenefitRows(maxRow, topBrandController.isShowing(), sellingPointController.isShowing())
        if (hasPromotionView()) {
          if (benefitRowCount < maxRow) {
            benefitRowCount++
          } else {
            hideAllPromotion(true)
          }
        }
      } else {
        if (hasPromotionView()) {
          benefitRowCount++
        }
        fillBenefitRows(maxRow, topBrandController.isShowing(), sellingPointController.isShowing())
      }
    } else {
      // When the fans tag alone fills the budget, the other three row types are hidden.
      topBrandController.setVisible(false)
      sellingPointController.currentController.setVisible(false)
      hideAllPromotion(true)
    }
    updateProductDescLayout()
  }

  /**
   * Full rebind used by refreshAll. It closes any flip card and binds labels with animation, but
   * unlike bind it keeps viewState and does not reset styling, animations or click listeners, so
   * isFlashSaleStockEmpty reflects the current state. The assistant passes 12 rather than 13, and
   * no moderator_id is added.
   */
  fun bindAllPopCard(vo: PopupCardVO, refreshReason: String?) {
    moreActionFlipController.flipBack()
    loadPopCardImage(vo, false, cardSizeMode)
    mainImageController.bindBagIndex(vo.platform, vo.source, vo.bagIndex, true)
    updateBuyButtonState(vo.isSoldOut, isFlashSaleStockEmpty(), vo.buyButtonType)
    assistantController.bind(AssistantInfo(vo.assistantSwitch, vo.assistantModules))
    if (assistantController.isShowing()) {
      setBuyButtonVisible(false)
      ViewUtils.setDebouncedClick(PopCardClickListener(this, 12, 42), assistantController.view)
      val params = showParams
      params["has_live_helper"] = "1"
      params["user_type"] = "moderator"
    } else {
      setBuyButtonVisible(true)
    }
    sellerBrandController.bindLogo(vo.enhancedBrandLogo)
    if (sellerBrandController.isShowing()) {
      alignProductDescToBuyButton(productDescController.view, buyButtonController.buyButton())
    } else {
      setProductInfoAtStartOfCloseBtn(productDescController.view)
    }
    isLiveFullscreen = ServiceManager.get()
      .getService(ILiveOuterService::class.java)
      .getLiveSettings()
      .isCompactMode()
    bindPromotionLabels(vo, true)
    vo.promotionInfo?.promotionStickers?.let {
      mainImageController.bindStickers(it, showParams)
    }
    productDescController.bind(ProductInfo6(vo.title, vo.promotionInfo?.placementLabels))
    // Tags are updated in place; only when no tag is current is the highest-priority tag picked
    // again.
    atmosphereController.updateTags(vo.atmosphereTags)
    if (atmosphereController.currentTag == null) {
      refreshAtmosphere()
    }
    vo.promotionInfo?.productPrice?.minPrice?.let { price ->
      productPriceController.setPriceStyleConfig(
        PriceStyleConfig(
          price.priceUiConfig?.configs?.get("pin_card")?.currency,
          price.priceUiConfig?.configs?.get("pin_card")?.prefix,
          price.priceUiConfig?.configs?.get("pin_card")?.formatOriginPrice,
          price.priceUiConfig?.configs?.get("pin_card")?.formatAvailablePrice,
          price.priceUiConfig?.configs?.get("pin_card")?.discount,
          price.priceUiConfig?.configs?.get("pin_card")?.flashSaleDiscount,
          price.priceUiConfig?.configs?.get("pin_card")?.exceedDisplayAvailablePrice,
          price.priceUiConfig?.configs?.get("pin_card")?.exceedFormatOriginPrice,
          price.priceUiConfig?.configs?.get("pin_card")?.exceedDiscount,
          price.priceUiConfig?.configs?.get("pin_card")?.discountDisplayOrder
        )
      )
      productPriceController.bindPrice(
        SecondaryPriceFlagHolder(
          PriceTextBuilder.appendPrice(price),
          PriceTextBuilder.buildSalePriceText(price),
          "",
          price.pricePrefix,
          price.discountFormat,
          vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status == 3,
          isPrelaunchPromotionShown(),
          price.priceDisplayMode,
          price.priceHideInfo?.displayText
        )
      )
    }
    if (TextUtils.equals(refreshReason, "live_message_exclusive_price_promotion_status_change") &&
      (isAnchorPinned() || isFlashSaleStockEmpty())
    ) {
      atmosphereController.resetTags()
      mainImageController.setTagVisible(true)
    }
    refreshPrelaunchState()
  }

  /**
   * A shown prelaunch label takes over the benefit area: promotions, selling point and both brand
   * rows are hidden and the preheat label is bound; otherwise only the preheat label is hidden.
   */
  fun refreshPrelaunchState() {
    if (isPrelaunchPromotionShown()) {
      hideAllPromotion(false)
      sellingPointController.currentController.setVisible(false)
      sellerBrandController.setVisible(false)
      topBrandController.setVisible(false)
      creatorPreheatController.setVisible(true)
      creatorPreheatController.bind(PrelaunchLabelData(popupCard?.promotionInfo?.prelaunchPromotionLabel))
      return
    }
    creatorPreheatController.setVisible(false)
  }

  /**
   * Chooses one or two title lines. One line while the flash sale label or seller brand shows, in
   * states 1 and 2, or with a prelaunch label. Otherwise compact mode allows two lines only with
   * no benefit rows, and the wide layout allows two with fewer than two rows.
   */
  fun updateProductDescLayout() {
    if (liveExclusiveFlashSaleController.isShowing()) {
      productDescController.setMaxLines(1)
      return
    }
    if (sellerBrandController.isShowing()) {
      productDescController.setMaxLines(1)
      return
    }
    val state = viewState
    if (state != 1 && state != 2) {
      if (popupCard?.promotionInfo?.prelaunchPromotionLabel == null) {
        if (isLiveFullscreen) {
          if (benefitRowCount >= 1) {
            productDescController.setMaxLines(1)
            return
          }
          productDescController.setMaxLines(2)
          return
        }
        if (benefitRowCount >= 2) {
          productDescController.setMaxLines(1)
          return
        }
        productDescController.setMaxLines(2)
        return
      }
    }
    productDescController.setMaxLines(1)
  }

  /**
   * Builds common show params on top of showParams: flash sale status and countdown type when
   * available, free shipping if either promotion source reports it, a fixed label level, a label
   * type, and all activity names. The label type falls back to "live_flash_sale_only_left" only
   * when the stock text is visible.
   */
  override fun getCommonShowParams(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    map.putAll(showParams)
    promotionController.flashSaleLabelController?.flashSaleStatus()?.let {
      map["flashsale_status"] = it
    }
    promotionController.flashSaleLabelController?.countdownType()?.let {
      map["countdown_type"] = it
    }
    val flashSaleBinder = liveExclusiveFlashSaleController.promotionBinderLazy.value as PromotionLabelBinderBase
    map["is_free_shipping"] = if (!promotionController.isFreeShipping && !flashSaleBinder.isFreeShipping) "0" else "1"
    map["promotion_label_level"] = "3"
    var labelType: String? = null
    val flashSaleAtmosphereInfo = popupCard?.flashSaleAtmosphereInfo
    if (flashSaleAtmosphereInfo != null) {
      labelType = FlashSaleLabelType.of(
        flashSaleAtmosphereInfo,
        popupCard?.serverTime ?: 0L,
        popupCard?.showAtmosphereBeginMilliSecond ?: 0L,
        popupCard?.flashSaleStockLimit ?: 0
      )
    }
    if (labelType != null) {
      map["label_type"] = labelType
    } else {
      val stockTextView = liveExclusiveFlashSaleController.stockTextView
      if (stockTextView != null && stockTextView.visibility == View.VISIBLE) {
        map["label_type"] = "live_flash_sale_only_left"
      }
    }
    val activityNames = promotionController.activityNames()
    val prelaunchActivityNames = ArrayList<String>()
    popupCard?.promotionInfo?.prelaunchPromotionLabel?.daInfo?.get("activity_name")?.toString()?.let {
      if (StringChecks.isValid(it)) {
        prelaunchActivityNames.add(it)
      }
    }
    val placementActivityNames = ArrayList<String>()
    popupCard?.promotionInfo?.placementLabels?.forEach { placementLabel ->
      placementLabel.placementLabelList?.forEach { label ->
        label.daInfo?.get("activity_name")?.toString()?.let {
          if (StringChecks.isValid(it)) {
            placementActivityNames.add(it)
          }
        }
      }
    }
    // Names come from promotion labels, then the prelaunch label, then placement labels, and
    // invalid ones are dropped; for example ["A"] + ["B"] + ["C"] becomes "A,B,C".
    val allNames = activityNames + prelaunchActivityNames + placementActivityNames
    val activityName = if (allNames.isEmpty()) {
      ""
    } else {
      allNames.filter { StringChecks.isValid(it) }.joinToString(",")
    }
    map["activity_name"] = activityName
    return map
  }

  /**
   * Lazy child-view lookup used by every ...FromXml property: return the cached field or find the
   * view by id and cache it. If the id is absent, the cast of null to a non-null type throws, so
   * these must not be read before inflation.
   */
  var ecommerceliveAnchorEducationViewFromXml: TuxTextView
    get() {
      var view: View? = anchorEducationView
      if (view == null) {
        view = findViewById(R.id.g6f)
        anchorEducationView = view as TuxTextView
      }
      return view as TuxTextView
    }
    set(value) {
      anchorEducationView = value
    }

  var ecommerceliveBtnBuyFromXml: PopCardButton
    get() {
      var view: View? = buyButton
      if (view == null) {
        view = findViewById(R.id.g6p)
        buyButton = view as PopCardButton
      }
      return view as PopCardButton
    }
    set(value) {
      buyButton = value
    }

  var ecommerceliveCreatorExclusivePricePreheatLayoutFromXml: LinearLayout
    get() {
      var view: View? = creatorPreheatLayout
      if (view == null) {
        view = findViewById(R.id.g6y)
        creatorPreheatLayout = view as LinearLayout
      }
      return view as LinearLayout
    }
    set(value) {
      creatorPreheatLayout = value
    }

  var ecommerceliveFansTagFromXml: FrameLayout
    get() {
      var view: View? = fansTagLayout
      if (view == null) {
        view = findViewById(R.id.g72)
        fansTagLayout = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      fansTagLayout = value
    }

  var ecommerceliveIconAssistantFromXml: TuxIconView
    get() {
      var view: View? = assistantIcon
      if (view == null) {
        view = findViewById(R.id.g7g)
        assistantIcon = view as TuxIconView
      }
      return view as TuxIconView
    }
    set(value) {
      assistantIcon = value
    }

  var ecommerceliveIconCloseContainerFromXml: FrameLayout
    get() {
      var view: View? = closeIconContainer
      if (view == null) {
        view = findViewById(R.id.g7i)
        closeIconContainer = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      closeIconContainer = value
    }

  var ecommerceliveIconCloseFromXml: TuxIconView
    get() {
      var view: View? = closeIcon
      if (view == null) {
        view = findViewById(R.id.g7h)
        closeIcon = view as TuxIconView
      }
      return view as TuxIconView
    }
    set(value) {
      closeIcon = value
    }

  var ecommerceliveLiveExclusiveFlashSaleLayoutFromXml: LinearLayout
    get() {
      var view: View? = liveExclusiveFlashSaleLayout
      if (view == null) {
        view = findViewById(R.id.g7l)
        liveExclusiveFlashSaleLayout = view as LinearLayout
      }
      return view as LinearLayout
    }
    set(value) {
      liveExclusiveFlashSaleLayout = value
    }

  /**
   * Same lookup without a narrowing cast, since the divider is used only as a plain View.
   */
  var ecommerceliveNextActionDividerLineFromXml: View
    get() {
      var view: View? = nextActionDividerLine
      if (view == null) {
        view = findViewById(R.id.g7w)
        nextActionDividerLine = view
      }
      return view as View
    }
    set(value) {
      nextActionDividerLine = value
    }

  var ecommerceliveNextActionLowerLayoutFromXml: ConstraintLayout
    get() {
      var view: View? = nextActionLowerLayout
      if (view == null) {
        view = findViewById(R.id.g7y)
        nextActionLowerLayout = view as ConstraintLayout
      }
      return view as ConstraintLayout
    }
    set(value) {
      nextActionLowerLayout = value
    }

  var ecommerceliveNextActionUpperLayoutFromXml: ConstraintLayout
    get() {
      var view: View? = nextActionUpperLayout
      if (view == null) {
        view = findViewById(R.id.g81)
        nextActionUpperLayout = view as ConstraintLayout
      }
      return view as ConstraintLayout
    }
    set(value) {
      nextActionUpperLayout = value
    }

  var ecommerceliveProductAtmosphereLayoutFromXml: FrameLayout
    get() {
      var view: View? = productAtmosphereLayout
      if (view == null) {
        view = findViewById(R.id.g86)
        productAtmosphereLayout = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      productAtmosphereLayout = value
    }

  var ecommerceliveProductDescFromXml: ProductDescView
    get() {
      var view: View? = productDescView
      if (view == null) {
        view = findViewById(R.id.g87)
        productDescView = view as ProductDescView
      }
      return view as ProductDescView
    }
    set(value) {
      productDescView = value
    }

  var ecommerceliveProductMainImageLayoutFromXml: ConstraintLayout
    get() {
      var view: View? = productMainImageLayout
      if (view == null) {
        view = findViewById(R.id.g8h)
        productMainImageLayout = view as ConstraintLayout
      }
      return view as ConstraintLayout
    }
    set(value) {
      productMainImageLayout = value
    }

  var ecommerceliveProductPriceLayoutFromXml: ProductPriceLayout
    get() {
      var view: View? = productPriceLayout
      if (view == null) {
        view = findViewById(R.id.g8n)
        productPriceLayout = view as ProductPriceLayout
      }
      return view as ProductPriceLayout
    }
    set(value) {
      productPriceLayout = value
    }

  var ecommercelivePromotionLayoutContainerFromXml: FrameLayout
    get() {
      var view: View? = promotionLayoutContainer
      if (view == null) {
        view = findViewById(R.id.g8w)
        promotionLayoutContainer = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      promotionLayoutContainer = value
    }

  var ecommercelivePromotionLayoutFromXml: SingleLineFlowLayout
    get() {
      var view: View? = promotionLayout
      if (view == null) {
        view = findViewById(R.id.g8u)
        promotionLayout = view as SingleLineFlowLayout
      }
      return view as SingleLineFlowLayout
    }
    set(value) {
      promotionLayout = value
    }

  var ecommerceliveSecondPromotionLayoutContainerFromXml: FrameLayout
    get() {
      var view: View? = secondPromotionLayoutContainer
      if (view == null) {
        view = findViewById(R.id.g90)
        secondPromotionLayoutContainer = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      secondPromotionLayoutContainer = value
    }

  var ecommerceliveSecondPromotionLayoutFromXml: SingleLineFlowLayout
    get() {
      var view: View? = secondPromotionLayout
      if (view == null) {
        view = findViewById(R.id.g8z)
        secondPromotionLayout = view as SingleLineFlowLayout
      }
      return view as SingleLineFlowLayout
    }
    set(value) {
      secondPromotionLayout = value
    }

  var ecommerceliveSellerBrandFromXml: SellerBrandView
    get() {
      var view: View? = sellerBrandView
      if (view == null) {
        view = findViewById(R.id.g91)
        sellerBrandView = view as SellerBrandView
      }
      return view as SellerBrandView
    }
    set(value) {
      sellerBrandView = value
    }

  var ecommerceliveTopBrandViewContainerFromXml: FrameLayout
    get() {
      var view: View? = topBrandViewContainer
      if (view == null) {
        view = findViewById(R.id.g9g)
        topBrandViewContainer = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      topBrandViewContainer = value
    }

  var ecommerceliveTopBrandViewFromXml: LinearLayout
    get() {
      var view: View? = topBrandView
      if (view == null) {
        view = findViewById(R.id.g9f)
        topBrandView = view as LinearLayout
      }
      return view as LinearLayout
    }
    set(value) {
      topBrandView = value
    }

  var sellingPointViewContainerFromXml: FrameLayout
    get() {
      var view: View? = sellingPointViewContainer
      if (view == null) {
        view = findViewById(R.id.u25)
        sellingPointViewContainer = view as FrameLayout
      }
      return view as FrameLayout
    }
    set(value) {
      sellingPointViewContainer = value
    }

  var sellingPointViewFromXml: SingleLineFlowLayout
    get() {
      var view: View? = sellingPointLayout
      if (view == null) {
        view = findViewById(R.id.u24)
        sellingPointLayout = view as SingleLineFlowLayout
      }
      return view as SingleLineFlowLayout
    }
    set(value) {
      sellingPointLayout = value
    }

  /**
   * Collects tags for each promotion label view that is a direct child of the promotion row and
   * has been laid out with a positive width. Each adds its product_promotion_tag, or the text
   * "null" when the tag is missing or invalid, then its whole daInfo when present.
   */
  override fun getInnerItemsShowParamsProductPromotionTag(): List<String> {
    val controller = promotionController
    val tagList = ArrayList<String>()
    for ((label, view) in controller.labelViews) {
      if (view.parent == controller.view && view.width > 0) {
        var tag: Any? = label.daInfo?.get("product_promotion_tag")
        if (tag == null || !StringChecks.isValid(tag.toString())) {
          tag = null
        }
        tagList.add(tag.toString())
        val daInfo = label.daInfo
        if (daInfo != null) {
          tagList.add(daInfo.toString())
        }
      }
    }
    return tagList
  }

  override fun getPromotionLogoDaInfo(): Map<String, String> {
    return productDescController.promotionLogoDaInfo
  }

  /**
   * Splits labels into fans, live flash sale and ordinary promotions; the last fans and flash sale
   * labels win. A flash sale label with atmosphere info takes the flash sale path and returns
   * without counting rows. Otherwise the fans tag, promotions, top brand and selling point are
   * bound and counted against the budget, and end constraints are set for the rows that fill it.
   */
  fun bindPromotionLabels(popupModel: PopupCardVO, animated: Boolean) {
    val promotionLabels = ArrayList<PromotionLabel>()
    var flashSaleLabel: PromotionLabel? = null
    var fansLabel: PromotionLabel? = null
    popupModel.promotionInfo?.promotionLabels?.forEach { label ->
      if (PromotionTextUtil.isFansLabel(label)) {
        fansLabel = label
      } else if (PromotionLabelUtil.isLiveFlashSale(label)) {
        flashSaleLabel = label
      } else {
        promotionLabels.add(label)
      }
    }
    val flashSaleAtmosphereInfo = popupModel.flashSaleAtmosphereInfo
    val liveFlashSaleLabel = flashSaleLabel
    if (liveFlashSaleLabel != null && flashSaleAtmosphereInfo != null) {
      productDescController.setMaxLines(1)
      val createTime = popupCard?.createTime ?: 0L
      val serverTime = popupCard?.serverTime ?: 0L
      val allLabels = popupModel.promotionInfo?.promotionLabels ?: emptyList()
      val flashSaleInfo = FlashSaleInfo2(flashSaleAtmosphereInfo, liveFlashSaleLabel, createTime, serverTime, allLabels)
      // Animated rebinds follow the controller's state: state 1 rebuilds a two-line styled text
      // view, state 2 rebuilds the promotion label view with a countdown and a hidden stock line,
      // and other states only log. Non-animated binds clear the controller to state -2 and store
      // the info for later.
      if (animated) {
        val controller = liveExclusiveFlashSaleController
        controller.flashSaleInfo = flashSaleInfo
        val state = controller.state
        if (state != 1) {
          if (state != 2) {
            PaymentLogger.warn("changeState but state error")
          } else {
            controller.layoutView?.removeOnLayoutChangeListener(controller.layoutChangeListener)
            controller.layoutView = null
            ViewUtils.removeAllViews(controller.view)
            (controller.view as ViewGroup).addView(controller.promotionViewLazy.value as View, -1, -2)
            (controller.promotionBinderLazy.value as PromotionLabelBinder2).bindLabels(
              PromotionListInfo(allLabels, createTime, serverTime, false)
            )
            val labelController = (controller.promotionBinderLazy.value as PromotionLabelBinderBase).flashSaleLabelController
            val countDownView = labelController?.countDownView
            countDownView?.setPromotionTextEllipsize(TextUtils.TruncateAt.END)
            controller.countDownView = countDownView
            val stockTextView = TuxTextView(controller.context)
            stockTextView.setSingleLine(true)
            stockTextView.ellipsize = TextUtils.TruncateAt.END
            stockTextView.setTuxFont(81)
            stockTextView.setTextColorRes(R.attr.a0u)
            val group = controller.view as ViewGroup
            // Added as WRAP_CONTENT (-2) in both directions with a dimension top margin; the stock
            // line starts GONE (8) until a stock update shows it.
            val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(-2, -2)
            params.topMargin = stockTextView.context.resources.getDimensionPixelOffset(R.dimen.tw)
            group.addView(stockTextView, params)
            ViewUtils.setVisibilityCompat(stockTextView, 8)
            controller.stockTextView = stockTextView
            val stock = flashSaleAtmosphereInfo.flashSaleAtmosphereStock
            if (stock != null) {
              controller.updateStock(stock, null)
              return
            }
          }
          return
        }
        ViewUtils.removeAllViews(controller.view)
        controller.countDownView = null
        controller.stockTextView = null
        controller.lastWidth = -1
        controller.lastHeight = -1
        controller.textSource = null
        controller.styledText = null
        val textView = TuxTextView(controller.context)
        textView.setTuxFont(71)
        textView.maxLines = 2
        controller.buildText()
        val text = controller.styledText
        if (text != null) {
          textView.text = text
        }
        (controller.view as ViewGroup).addView(textView, -1, -2)
        textView.addOnLayoutChangeListener(controller.layoutChangeListener)
        // The layout listener moves from the previous text view to the new one, so only the
        // current view reports size changes.
        controller.layoutView?.removeOnLayoutChangeListener(controller.layoutChangeListener)
        controller.layoutView = textView
        return
      }
      val controller = liveExclusiveFlashSaleController
      ViewUtils.removeAllViews(controller.view)
      controller.state = -2
      controller.lastWidth = -1
      controller.lastHeight = -1
      controller.styledText = null
      controller.textSource = null
      controller.pendingStock = null
      controller.flashSaleInfo = flashSaleInfo
      return
    }
    // Without a flash sale path the label is hidden and rows are counted from 0; a showing fans
    // tag takes one row and hides promotions.
    liveExclusiveFlashSaleController.setVisible(false)
    hasFansLabel = fansLabel != null
    val maxRow = benefitMaxRows
    benefitRowCount = 0
    fansTagController.bind(fansLabel)
    if (fansTagController.isShowing()) {
      benefitRowCount += 1
      hideAllPromotion(false)
    }
    // Both branches flip promotion rows afterwards; with no promotion showing,
    // showPromotionFlipper falls back to the shared top brand / selling point flipper.
    if (benefitRowCount < maxRow) {
      if (fansTagController.isShowing()) {
        fillBenefitRows(
          maxRow,
          bindThirdLineTopBrand(popupModel),
          sellingPointController.bind(popupModel.userRightView, popupModel.sellingView)
        )
        if (benefitRowCount < maxRow && bindSecondaryPromotionLabels(promotionLabels, popupModel)) {
          benefitRowCount += 1
        }
        showPromotionFlipper()
      } else {
        if (bindSecondaryPromotionLabels(promotionLabels, popupModel)) {
          benefitRowCount += 1
        }
        if (benefitRowCount < maxRow) {
          fillBenefitRows(
            maxRow,
            bindThirdLineTopBrand(popupModel),
            sellingPointController.bind(popupModel.userRightView, popupModel.sellingView)
          )
        }
        showPromotionFlipper()
      }
    }
    if (benefitRowCount >= maxRow) {
      // rows from the last one on must end before the button
      var alignedRows: Int
      // Example with maxRow 2: a fans tag gets false (2 - 1 <= 0 fails) and runs to the button
      // end, alignedRows becomes 1, and promotions get true, ending before the button.
      if (fansTagController.isShowing()) {
        alignBenefitViewEnd(fansTagController.view, maxRow - 1 <= 0)
        alignedRows = 1
      } else {
        alignedRows = 0
      }
      if (promotionController.isShowing()) {
        val lastRow = maxRow - 1
        alignBenefitViewEnd(ecommercelivePromotionLayoutContainerFromXml, alignedRows >= lastRow)
        alignBenefitViewEnd(ecommerceliveSecondPromotionLayoutContainerFromXml, alignedRows >= lastRow)
        alignedRows++
      }
      // Top brand and selling point compare against the count after promotions but do not add to
      // it.
      if (topBrandController.isShowing()) {
        alignBenefitViewEnd(ecommerceliveTopBrandViewContainerFromXml, alignedRows >= maxRow - 1)
      }
      if (sellingPointController.isShowing()) {
        alignBenefitViewEnd(sellingPointViewContainerFromXml, alignedRows >= maxRow - 1)
      }
    }
    updateProductDescLayout()
  }

  /**
   * Stops the running animation and undoes what state animations change: price alpha back to 1,
   * title translation back to 0, and all benefit controllers reset. The countdown stops only for
   * cards bound with a buy button.
   */
  fun resetAnimationState() {
    currentAnimator?.cancel()
    val priceController = productPriceController
    val discountView = priceController.discountView
    if (discountView != null) {
      ViewUtils.applyAlpha(discountView, 1f)
    }
    val originPriceView = priceController.originPriceView
    if (originPriceView != null) {
      ViewUtils.applyAlpha(originPriceView, 1f)
    }
    sellerBrandController.reset()
    val descView: View = ecommerceliveProductDescFromXml
    ViewAnimations.cancel(descView)
    descView.translationY = 0f
    fansTagController.reset()
    sellingPointController.currentController.reset()
    promotionController.reset()
    secondPromotionController.reset()
    liveExclusiveFlashSaleController.reset()
    if (promotionEnabled) {
      countdownController?.let {
        it.handler.removeMessages(1)
        it.handler.removeMessages(2)
        it.stop()
      }
    }
  }

  /**
   * Lets the view run to the target's end edge with no margin; params are rewritten only when they
   * differ.
   */
  fun alignEndToEndOf(view: View, target: View) {
    val lp = view.layoutParams as ConstraintLayout.LayoutParams
    if (lp.endToStart != -1 || lp.endToEnd != target.id) {
      lp.endToStart = -1
      lp.endToEnd = target.id
      lp.marginEnd = 0
      ViewUtils.applyLayoutParams(view, lp)
    }
  }

  /**
   * Ends the view 8dp before the target's start edge; params are rewritten only when they differ.
   */
  fun alignEndToStartOf(view: View, target: View) {
    val lp = view.layoutParams as ConstraintLayout.LayoutParams
    if (lp.endToEnd != -1 || lp.endToStart != target.id) {
      lp.endToEnd = -1
      lp.endToStart = target.id
      lp.marginEnd = DimenUtils3.dpToPx(8, context)
      ViewUtils.applyLayoutParams(view, lp)
    }
  }

  /**
   * Picks the visible button at call time, so rows follow the assistant icon when it replaces the
   * buy button.
   */
  fun alignBenefitViewEnd(benefitView: View, beforeButton: Boolean) {
    if (beforeButton) {
      alignEndToStartOf(benefitView, visibleBtn)
      return
    }
    alignEndToEndOf(benefitView, visibleBtn)
  }

  /**
   * Drops flash sale label caches and listeners and stops both flippers on detach, so no callbacks
   * reach a detached card; the flash sale label returns to state -2.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    PaymentLogger.info("onDetachedFromWindow")
    val controller = liveExclusiveFlashSaleController
    controller.state = -2
    controller.layoutView?.removeOnLayoutChangeListener(controller.layoutChangeListener)
    controller.lastWidth = -1
    controller.lastHeight = -1
    controller.styledText = null
    controller.textSource = null
    controller.pendingStock = null
    val brandController = topBrandController
    brandController.view.removeOnLayoutChangeListener(brandController.layoutChangeListener)
    viewFlipperController.stop()
    promotionFlipperController.stop()
  }

  /**
   * Re-aligns the promotion and selling point rows against the visible button on every layout and
   * checks promotion layout. Promotion and selling point shows are each reported once per bind,
   * the first layout marks the card shown, and changed bounds recompute the compact flag.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    val buyButton = visibleBtn
    alignBenefitView(ecommercelivePromotionLayoutContainerFromXml, buyButton)
    alignBenefitView(sellingPointViewContainerFromXml, buyButton)
    promotionController.checkLayout()
    (sellingPointController.currentController as ShowParamsController).updateShowParams()
    var isCompact = true
    if (!promotionShownReported && shown && promotionController.isShowing()) {
      promotionShownReported = true
      popCardViewCallback?.reportPromotionShow(promotionController.promotionShowParams())
    }
    // The selling point show is reported only when the user-right controller is the current one
    // and is showing.
    if (!sellingPointShownReported && shown) {
      val presenter = sellingPointController
      if (presenter.currentController == presenter.userRightController && presenter.isShowing()) {
        sellingPointShownReported = true
        val callback = popCardViewCallback
        if (callback != null) {
          val params = (sellingPointController.currentController as ShowParamsController).getShowParams()
          callback.reportSellingPointShow(params ?: emptyMap())
        }
      }
    }
    if (!shown) {
      shown = true
      popCardViewCallback?.onShown()
      moreActionFlipController.bindTargets(mainImageController.view, buyButtonController.buyButton())
    }
    if (changed) {
      val compactMode = ServiceManager.get()
        .getService(ILiveOuterService::class.java)
        .getLiveSettings()
        .isCompactMode()
      val minWideWidth = DimenUtils3.dpToPx(300, context)
      // Wide layout needs non-compact settings and at least 300dp width; for example, 1080px at
      // density 3 is 360dp, so isCompact becomes false. A flip of the flag updates title lines and
      // rebinds flip targets.
      if (!compactMode && r - l >= minWideWidth) {
        isCompact = false
      }
      if (isCompact != isLiveFullscreen) {
        isLiveFullscreen = isCompact
        if (popupCard != null) {
          updateProductDescLayout()
        }
        moreActionFlipController.bindTargets(mainImageController.view, buyButtonController.buyButton())
      }
    }
  }

  /**
   * Clears the flash sale controller to state -2 and stores fresh info from the first live flash
   * sale label; with no such label or no atmosphere info it does nothing.
   */
  fun prepareFlashSaleLabel() {
    val label = popupCard?.promotionInfo?.promotionLabels?.firstOrNull { PromotionLabelUtil.isLiveFlashSale(it) }
    val flashSaleAtmosphereInfo = popupCard?.flashSaleAtmosphereInfo
    if (label != null && flashSaleAtmosphereInfo != null) {
      val controller = liveExclusiveFlashSaleController
      val createTime = popupCard?.createTime ?: 0L
      val serverTime = popupCard?.serverTime ?: 0L
      val allLabels = popupCard?.promotionInfo?.promotionLabels ?: emptyList()
      val flashSaleInfo = FlashSaleInfo2(flashSaleAtmosphereInfo, label, createTime, serverTime, allLabels)
      ViewUtils.removeAllViews(controller.view)
      controller.state = -2
      controller.lastWidth = -1
      controller.lastHeight = -1
      controller.styledText = null
      controller.textSource = null
      controller.pendingStock = null
      controller.flashSaleInfo = flashSaleInfo
    }
  }

  override fun setAtmosphereTags(tags: List<AtmosphereTag>?) {
    atmosphereController.setTags(tags)
  }

  /**
   * Lets the title run to the buy button's end with no margin; params are rewritten only when they
   * differ.
   */
  fun alignProductDescToBuyButton(productDesc: View, buyButton: View) {
    val lp = productDesc.layoutParams as ConstraintLayout.LayoutParams
    if (lp.endToStart != -1 || lp.endToEnd != buyButton.id) {
      lp.endToStart = -1
      lp.endToEnd = buyButton.id
      lp.marginEnd = 0
      ViewUtils.applyLayoutParams(productDesc, lp)
    }
  }

  /**
   * Binds both promotion rows and reports whether either shows. With show style 1 the second row
   * receives nothing, and if the first row shows nothing while second labels exist, the first
   * row's current labels plus the second labels are bound into the first row. Both rows are hidden
   * when neither shows, and a visibility callback is installed.
   */
  fun bindSecondaryPromotionLabels(promotionLabels: List<PromotionLabel>, vo: PopupCardVO): Boolean {
    var secondLabels: List<PromotionLabel> = if (vo.promotionInfo?.promotionLabelsShowStyle != 1) {
      vo.promotionInfo?.secondPromotionLabels ?: emptyList()
    } else {
      emptyList()
    }
    secondPromotionController.bindLabels(PromotionListInfo(secondLabels, vo.createTime, vo.serverTime, true))
    promotionController.bindLabels(PromotionListInfo(promotionLabels, vo.createTime, vo.serverTime, true))
    val showStyle = vo.promotionInfo?.promotionLabelsShowStyle
    if (showStyle != null && showStyle == 1) {
      val secondPromotionLabels = vo.promotionInfo?.secondPromotionLabels
      if (!promotionController.isShowing() && secondPromotionLabels != null && !secondPromotionLabels.isEmpty()) {
        val controller = promotionController
        val currentLabels = controller.data?.labels
        if (currentLabels != null) {
          val merged = ArrayList<PromotionLabel>(currentLabels)
          secondLabels = merged
          merged.addAll(secondPromotionLabels)
        }
        controller.bindLabels(PromotionListInfo(secondLabels, vo.createTime, vo.serverTime, true))
        if (!promotionController.isShowing()) {
          hideAllPromotion(false)
        }
      }
    }
    if (!hasPromotionView()) {
      hideAllPromotion(false)
    }
    promotionController.visibilityCallback = PromotionVisibilityCallback(this)
    return hasPromotionView()
  }

  /**
   * With destroy true both controllers are destroyed before being hidden; false only hides them
   * for later reuse.
   */
  fun hideAllPromotion(destroy: Boolean) {
    if (destroy) {
      promotionController.destroy()
      secondPromotionController.destroy()
    }
    promotionController.setVisible(false)
    secondPromotionController.setVisible(false)
  }

  /**
   * Rebuilds the top brand row from the card's third-line data: an optional prefix header, a
   * middle dot only when something precedes it, and the seller logo when the seller name is valid.
   * The row is visible only with at least one child; with no third-line data the row is left as it
   * was and its current visibility is returned.
   */
  fun bindThirdLineTopBrand(vo: PopupCardVO): Boolean {
    val thirdLine = vo.thirdLineTopBrand
    if (thirdLine != null) {
      val brandController = topBrandController
      brandController.view.addOnLayoutChangeListener(brandController.layoutChangeListener)
      ViewUtils.removeAllViews(brandController.view)
      brandController.prefixView = null
      val prefix = thirdLine.prefix
      if (prefix != null) {
        val group = brandController.view as ViewGroup
        val prefixView = BrandHeaderView2(brandController.context)
        brandController.prefixView = prefixView
        prefixView.bindBrand(
          prefix,
          TopBrandStyle(tuxFont = 81, iconHeight = DimensionUtils2.toPx(DpConverter.toFloat(10)))
        )
        group.addView(prefixView)
      }
      if (StringChecks.isValid(thirdLine.sellerName)) {
        if ((brandController.view as ViewGroup).childCount > 0) {
          val group = brandController.view as ViewGroup
          val dotView = TuxTextView(brandController.context)
          dotView.text = "\u00b7"
          dotView.setTextColorRes(R.attr.fj)
          dotView.setPadding(
            DimensionUtils2.toPx(DpConverter.toFloat(2)),
            0,
            DimensionUtils2.toPx(DpConverter.toFloat(2)),
            0
          )
          group.addView(dotView)
        }
        val group = brandController.view as ViewGroup
        val sellerBrand = SellerBrandView(brandController.context)
        sellerBrand.bindLogo(
          EnhancedBrandLogo(
            thirdLine.sellerLogo,
            thirdLine.sellerName,
            thirdLine.blueVImage,
            thirdLine.blueVImageDarkMode,
            null,
            null
          ),
          SellerBrandStyle(R.attr.fj, 81, DimensionUtils2.toPx(DpConverter.toFloat(12)))
        )
        group.addView(sellerBrand)
      }
      brandController.setVisible((brandController.view as ViewGroup).childCount > 0)
    }
    return topBrandController.isShowing()
  }

  companion object {
    /**
     * Durations in milliseconds: 150 for brand slides and fades, 100 for benefit row fades.
     */
    private const val TRANSLATE_DURATION = 150L
    private const val PROMOTION_DURATION = 100L
  }
}
