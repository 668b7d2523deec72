/*
 * Renders a product's price block from the layout inflated in init: the current and struck-through
 * original price, an optional discount, purchase limit, tax and unit-price texts, a price-details
 * icon, and a vertical container of promotion rows. bindData is the single entry point. It fills
 * each sub-view from the model, and two feature flags decide whether the discount is touched and
 * how the details icon and promotion container are filled. Sub-views are reached through lazy
 * getters that cache a findViewById result, and on each bind the container's rows go back into a
 * shared pool and are reused. onTick stores the latest countdown value so a voucher countdown
 * bound later can start from it, forwards the value to the current countdown view, and all
 * user-facing actions go to the optional ReviewEventListener.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.section.model.PromotionActivityInfoModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DeductibleVoucherReminder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PriceDescDetailItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherCountdown
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.tiktok.lite.R

import java.util.LinkedList

/**
 * [价格信息区]
 */
class PriceView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), TimeTickListener {

    /**
     * Receives the callbacks. Lambdas handed to ViewUtils.post read this field only when they run,
     * so a listener set after bindData still gets them. The direct calls made during bindData,
     * such as onUrlClick and onDismiss, only reach a listener set beforehand.
     */
    private var listener: ReviewEventListener? = null

    // 价格
    private var realPriceFromXml: TuxTextView? = null

    // 原价
    private var originPriceFromXml: TuxTextView? = null

    // 折扣
    private var discountTextFromXml: TuxTextView? = null

    // 限购
    private var discountLimitFromXml: TuxTextView? = null

    // 税费
    private var vatDescriptionFromXml: TuxTextView? = null

    // 单价
    private var unitSkuPriceFromXml: TuxTextView? = null

    // 弹窗icon
    private var tivPriceDetailsIconFromXml: TuxIconView? = null

    // 促销容器
    private var promotionContainerFromXml: ConstraintLayout? = null

    // 促销标签
    private var promotionLabelFromXml: PromotionView? = null

    // 限时文案
    private var hotDealTextFromXml: TuxTextView? = null

    // 限时倒计时
    private var discountTime4: CountdownTextView4? = null
    /**
     * Cached like every other *FromXml field: it stays null until its getter first looks the view
     * up by id or a setter injects one.
     */
    private var flashViewFromXml: CountDownTextView? = null

    /**
     * Holds the promotion rows. Both setPriceAdditional and the voucher branch of bindData move
     * its children into recycledViews before adding new rows, and onTick hides it when the
     * countdown reaches zero.
     */
    private var llPromotionExtraInfoContainerFromXml: LinearLayout? = null

    /**
     * Tag span built from the first non-blank reminder title this view sees. It is then placed in
     * front of the voucher text on every later bind, so a different title on a later bind does not
     * change the tag.
     */
    private var voucherTitleSpan: SpannableStringBuilder? = null
    /**
     * A single-space text carrying the chevron ImageSpan. It is built on the first bind whose
     * reminder has a non-blank schema and is reused on every later one.
     */
    private var voucherArrowSpan: SpannableStringBuilder? = null

    /**
     * The last non-negative tick passed to onTick, where -1 means no tick has arrived yet.
     * bindData replays this value into a newly bound voucher countdown only when it is above zero.
     */
    private var countdownMillis: Long = -1L
    /**
     * Pool of rows detached from the promotion container. Both row builders take from it through
     * ListUtils.pollFirst and inflate R.layout.ar5 only when that yields null. Since both use the
     * same row layout, a row filled by one branch can come back in the other.
     */
    private val recycledViews : LinkedList<View> = LinkedList()

    /**
     * Inflates the layout and attaches it to this view, so the getters' findViewById calls find
     * their targets among its children. Every getter depends on this having run.
     */
    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.atw, this, true)
    }


    /**
     * A negative value is dropped without touching countdownMillis or any view. Zero hides the
     * promotion container and is still stored and forwarded. Any other value, for example 5000, is
     * saved so a voucher countdown bound afterwards starts at 5000 instead of waiting for the next
     * tick. It is also passed to discountTime4, the countdown view last set by bindData, if there
     * is one.
     */
    override fun onTick(millisUntilFinished: Long) {
        CodeUseLogger.doOnCodeUse(CodeUseLogger.INSTANCE, "ProductPriceView", "updateCountdown")
        if (millisUntilFinished < 0) return
        if (millisUntilFinished == 0L) {
            ViewUtils.applyVisibility(View.GONE, getLlPromotionExtraInfoContainerFromXml())
        }

        countdownMillis = millisUntilFinished
        discountTime4?.onTick(millisUntilFinished)
    }

    /**
     * Fills the sub-views from priceModel in a fixed order, and countdownClientKey is only passed
     * on to a voucher countdown row. Each setter hides its view when its value is missing, so a
     * rebind with fewer values hides the parts that no longer apply.
     */
    fun bindData(priceModel: CaptureHolderM, countdownClientKey : String?) {
        CodeUseLogger.doOnCodeUse(CodeUseLogger.INSTANCE, "ProductPriceView", "bindData")
        setPrice(priceModel.price)
        setOriginalPrice(priceModel.originalPrice)
        // With the flag off, the discount view keeps whatever visibility and text it had before.
        if (EcomPdpDisplayDiscountPercentage.enabled) {
            setDiscount(priceModel.discount)
        }
        setPurchaseLimit(priceModel.purchaseLimit)
        setTaxDescription(priceModel.taxDescription)
        setUnitPrice(priceModel.unitPrice)

        // With the revamp flag off, priceAdditional fills the promotion rows and the details icon
        // is left alone. With it on, priceAdditional or priceDetailsNewMarket feeds the details
        // icon, and promotionExtraInfo decides the rows.
        val isPromotionRevampEnabled = EcomPdpPromotionRevampFlag.enabled

        if (!isPromotionRevampEnabled) {
            setPriceAdditional(priceModel.priceAdditional)
        } else {
            // A null or empty new-market list falls back to the rich-text details taken from
            // priceAdditional.
            if (priceModel.priceDetailsNewMarket.isNullOrEmpty())
                setPriceDetails(priceModel.priceAdditional)
            else
                setPriceDetailsNewMarket(priceModel.priceDetailsNewMarket)
            val info: PromotionExtraInfo? = priceModel.promotionExtraInfo
            // Type 0 renders the extra-info rich-text list and type 1 renders a single voucher
            // reminder row. A null info, a null type or any other value leaves the container and
            // its rows exactly as the previous bind left them.
            when (info?.promotionType) {
                0 -> {
                    val priceAdditionalList = priceModel.promotionExtraInfo.priceAdditionalList
                    setPriceAdditional(priceAdditionalList)
                }
                1 -> {
                    val text = priceModel.voucherText
                    val redPacketReminder: DeductibleVoucherReminder? = priceModel.promotionExtraInfo.voucherReminder
                    // Without voucher text the whole container is hidden, even when a reminder
                    // object is present.
                    if (!text.isNullOrEmpty()) {
                        ViewUtils.applyVisibility(View.VISIBLE, getLlPromotionExtraInfoContainerFromXml())
                        // 清空上一次的 item
                        if (getLlPromotionExtraInfoContainerFromXml().childCount > 0) {
                            getLlPromotionExtraInfoContainerFromXml().apply {
                                val recycledList = recycledViews
                                // 回收 View，准备复用
                                while (childCount > 0) {
                                    // Each pass detaches the current first child and appends it to
                                    // the pool, so the old rows enter the pool in their display
                                    // order.
                                    val recycledView = getChildAt(0)
                                    ViewUtils.removeFromParent(recycledView, this)
                                    if (recycledView is View) {
                                        recycledList.add(recycledView)
                                    }
                                }
                            }
                        }

                        // The container was already emptied above, so a reminder that is missing
                        // or has no title leaves the container visible but with no rows.
                        if (redPacketReminder != null && redPacketReminder.title != null) {
                            // A reused row keeps whatever its last filler set on it. That is why
                            // the arrow and countdown views below are explicitly shown or hidden
                            // on both paths.
                            val itemView = ListUtils.pollFirst(recycledViews) ?: ViewUtils.inflateView(
                                R.layout.ar5, ViewUtils.getLayoutInflater(context), null
                            )
                            val titleView = itemView.findViewById<TuxTextView>(R.id.rlv)
                            val title = redPacketReminder.title
                            val titleText = SpannableStringBuilder()
                            // 标签 span 只构建一次，之后复用
                            if (voucherTitleSpan == null) {
                                val ctx = context
                                if (voucherTitleSpan == null && title != null && !title.isBlank()) {
                                    val tagText = SpannableStringBuilder(title)
                                    // The tag is a TagView with wrap-content width and a fixed
                                    // 17dp height. The TagViewSpan holding it covers every
                                    // character of the title, for example 0 to 5 for a five-letter
                                    // title.
                                    val tagView = TagView(ctx, null, 0)
                                    ViewUtils.setLayoutParams(
                                        tagView,
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            PixelUtils.round(DimenUtils.dpToPx(17))
                                        )
                                    )
                                    val configureTag: (TagView) -> Unit = { }
                                    configureTag(tagView)
                                    tagView.setTagUi(TagUi(null, TagItem(12), TagItem(6, title)))
                                    val span: ViewSpan = TagViewSpan(tagView)
                                    span.spacing = PixelUtils.round(DimenUtils.dpToPx(4))
                                    val length = tagText.length
                                    try {
                                        tagText.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                    voucherTitleSpan = tagText
                                }
                            }
                            // When the title is blank, voucherTitleSpan stays null and only the
                            // voucher text is shown; otherwise the cached tag comes first.
                            voucherTitleSpan?.let { titleText.append(it) }
                            titleText.append(text)
                            titleView.setText(titleText)
                            titleView.setTextColorRes(R.attr.zd)

                            val schema = redPacketReminder.schema
                            // The arrow is shown only when the reminder has a non-blank schema.
                            // Otherwise it is hidden, which also clears it on a recycled row that
                            // showed one.
                            if (schema != null && !schema.isBlank()) {
                                val arrowView = itemView.findViewById<TuxTextView>(R.id.rlu)
                                ViewUtils.setViewVisibility(arrowView, View.VISIBLE)
                                val arrowText = SpannableStringBuilder()
                                if (voucherArrowSpan == null) {
                                    val ctx = context
                                    if (voucherArrowSpan == null) {
                                        // The single space is the character the ImageSpan draws
                                        // the chevron in place of.
                                        val arrow = SpannableStringBuilder(" ")
                                        val drawable = TuxIconDrawable(ctx, R.raw.icon_chevron_right_offset_fill_ltr)
                                        // The bounds run from -1dp to 9dp horizontally and from
                                        // 0dp to 10dp vertically, which is a 10dp square shifted
                                        // 1dp to the left.
                                        drawable.setBounds(
                                            PixelUtils.round(DimenUtils.dpToPx(-1)),
                                            PixelUtils.round(DimenUtils.dpToPx(0)),
                                            PixelUtils.round(DimenUtils.dpToPx(9)),
                                            PixelUtils.round(DimenUtils.dpToPx(10))
                                        )
                                        drawable.setColorRes(R.attr.zd, ctx)
                                        // ALIGN_BASELINE puts the bottom of the drawable on the
                                        // text baseline.
                                        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                                        val length = arrow.length
                                        try {
                                            arrow.setSpan(span, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                        } catch (e: Throwable) {
                                        }
                                        voucherArrowSpan = arrow
                                    }
                                }
                                arrowText.append(voucherArrowSpan)
                                arrowView.setText(arrowText)
                                arrowView.setTextColorRes(R.attr.zd)
                            } else {
                                ViewUtils.setViewVisibility(itemView.findViewById<TuxTextView>(R.id.rlu), View.GONE)
                            }
                            val voucherCountdownView = itemView.findViewById<CountdownTextView4>(R.id.rlw)
                            val targetCountdown: VoucherCountdown? = redPacketReminder.voucher_countdown
                            // A countdown config shows this row's countdown view, copies the key,
                            // color and weight onto it, and finally makes it discountTime4, the
                            // view that later onTick calls drive.
                            if (targetCountdown != null) {
                                val curVisibility = voucherCountdownView.visibility
                                voucherCountdownView.visibility = View.VISIBLE
                                AnimViewUtil.animate(curVisibility, View.VISIBLE, voucherCountdownView)
                                voucherCountdownView.countdown = targetCountdown
                                voucherCountdownView.countdownKey = countdownClientKey
                                targetCountdown.countdownColor?.let { color ->
                                    val colorString = if (DarkModeChecker.isDarkMode(voucherCountdownView.context, null)) {
                                        color.darkColor
                                    } else color.color
                                    // A color written without '#', for example ff3b5c, becomes
                                    // #ff3b5c before parsing. A null, empty or unparseable string
                                    // makes Color.parseColor throw, the exception turns into null,
                                    // and the text color stays as it was.
                                    val colorInt = try {
                                        val runtimeColor = if (
                                            !colorString.isNullOrEmpty() &&
                                            colorString[0] != '#'
                                        ) "#$colorString" else colorString
                                        Color.parseColor(runtimeColor)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    colorInt?.let {
                                        voucherCountdownView.setTextColor(colorInt)
                                    }
                                }
                                // countdownIsBold selects either the bold or the normal default
                                // typeface.
                                val isBold = if (targetCountdown.countdownIsBold) Typeface.BOLD else Typeface.NORMAL
                                voucherCountdownView.typeface = Typeface.defaultFromStyle(isBold)
                                // Replays the last stored tick, for example 5000, so the new view
                                // shows the remaining time at once. With -1 (no tick yet) or 0, it
                                // waits for onTick instead.
                                if (countdownMillis > 0) {
                                    voucherCountdownView.onTick(countdownMillis)
                                }
                                discountTime4 = voucherCountdownView
                            } else {
                                // Without a countdown config the view is hidden, so a recycled row
                                // does not keep showing an earlier countdown.
                                val curVisibility = voucherCountdownView.visibility
                                voucherCountdownView.visibility = View.GONE
                                AnimViewUtil.animate(curVisibility, View.GONE, voucherCountdownView)
                            }
                            getLlPromotionExtraInfoContainerFromXml().addView(itemView)
                        }

                        // Handed to ViewUtils.post with the container whenever voucher text
                        // exists, even if no row was added. In that case the reminder passed to
                        // the listener can be null.
                        ViewUtils.post(
                            { listener?.onVoucherReminderClick(redPacketReminder) },
                            getLlPromotionExtraInfoContainerFromXml()
                        )

                    } else {
                        ViewUtils.applyVisibility(View.GONE, getLlPromotionExtraInfoContainerFromXml())
                    }
                }
            }

            // Runs once per view, and only on a bind with the revamp flag on. The exposure and
            // click lambdas capture the priceModel of that first bind, so later binds on the same
            // view still log through it.
            if (!isBound) {
                isBound = true
                getLlPromotionExtraInfoContainerFromXml()?.let {
                    ViewEventBinder.bind(
                        it,
                        ExposureParams(),
                        { priceModel.logExposure() },
                        { priceModel.logClick() }
                    )
                }
            }
        }
    }

    /**
     * Set to true by the first revamp-enabled bind and never set back to false in this class.
     */
    private var isBound = false

    // 价格
    private fun setPrice(price: String?) {
        // Visibility follows StringUtils.isNotEmpty, while the text is written whenever price is
        // non-null. A null price hides the view but keeps its old text, and an empty one hides it
        // and clears the text. The setters below follow the same rule.
        val priceIsNotEmpty = StringUtils.isNotEmpty(price);
        ViewUtils.applyVisibility(if (priceIsNotEmpty) View.VISIBLE else View.GONE, getRealPriceFromXml())
        if (price != null) {
            getRealPriceFromXml().text = price
        }
    }

    // 原价
    private fun setOriginalPrice(originalPrice: String?) {
        val originalPriceIsNotEmpty = StringUtils.isNotEmpty(originalPrice);
        ViewUtils.applyVisibility(if (originalPriceIsNotEmpty) View.VISIBLE else View.GONE,
            getOriginPriceFromXml())
        if (originalPrice != null) {
            getOriginPriceFromXml().text = originalPrice
        }
        // Assigning flags replaces every paint flag with strike-through alone, which also clears
        // anti-aliasing; the next line turns anti-aliasing back on.
        getOriginPriceFromXml().paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)
        getOriginPriceFromXml().paint.isAntiAlias = true
    }

    // 折扣
    private fun setDiscount(discount: String?) {
        // A discount of 20% is shown as (20%). An empty string hides the view but still writes the
        // text ().
        val discountIsNotEmpty = StringUtils.isNotEmpty(discount)
        ViewUtils.applyVisibility(if (discountIsNotEmpty) View.VISIBLE else View.GONE, getDiscountTextFromXml())
        discount?.let {
            getDiscountTextFromXml().text = buildString {
                append("(").append(discount).append(")")
            }
        }
    }

    // 限购
    private fun setPurchaseLimit(purchaseLimit: String?) {
        val purchaseLimitIsNotEmpty = StringUtils.isNotEmpty(purchaseLimit);
        ViewUtils.applyVisibility(if (purchaseLimitIsNotEmpty) View.VISIBLE else View.GONE,
            getDiscountLimitFromXml())
        // Same rule as setPrice: a null value keeps the old text of the now-hidden view.
        purchaseLimit?.let {
            getDiscountLimitFromXml().text = purchaseLimit
        }
    }

    // 税费说明
    private fun setTaxDescription(taxDescription: String?) {
        val taxDescriptionIsNotEmpty = StringUtils.isNotEmpty(taxDescription);
        ViewUtils.applyVisibility(if (taxDescriptionIsNotEmpty) View.VISIBLE else View.GONE,
            getVatDescriptionFromXml())
        taxDescription?.let {
            getVatDescriptionFromXml().text = taxDescription
        }
    }

    // 价格详情数据条目
    private fun setPriceDetails(priceAdditional: List<LinkRichText>?) {
        // A null list hides the details icon and returns. Any non-null list, even an empty one,
        // shows the icon.
        priceAdditional
            ?: run {
                ViewUtils.applyVisibility(View.GONE, getTivPriceDetailsIconFromXml())
                return
            }
        // The texts are joined with commas and a null text counts as empty, so Tax, null and Fee
        // give Tax,,Fee.
        val text =
            priceAdditional.joinToString(prefix = "", separator = ",", postfix = "") { it.text ?: "" }
        ViewUtils.applyVisibility(View.VISIBLE, getTivPriceDetailsIconFromXml())
        listener?.onUrlClick(
            text
        )
        // The lambda reads listener only when it runs, and it passes both the joined text and the
        // original list.
        ViewUtils.post(
            { listener?.onPriceDetailsClick(text, priceAdditional) },
            getTivPriceDetailsIconFromXml()
        )
    }

    // 价格详情数据条目
    private fun setPriceDetailsNewMarket(priceAdditionalNewMarket: List<PriceDescDetailItem>?) {
        priceAdditionalNewMarket
            ?: run {
                ViewUtils.applyVisibility(View.GONE, getTivPriceDetailsIconFromXml())
                return
            }
        // Titles are separated by a blank line, so A and B give A, an empty line, then B. Null
        // titles count as empty.
        val text = priceAdditionalNewMarket
            .joinToString(prefix = "", separator = "\n\n", postfix = "") { it.title ?: "" }
        ViewUtils.applyVisibility(View.VISIBLE, getTivPriceDetailsIconFromXml())
        listener?.onUrlClick(
            text
        )
        ViewUtils.post(
            { listener?.onPriceDetailsNewMarketClick(text, priceAdditionalNewMarket) },
            getTivPriceDetailsIconFromXml()
        )
    }

    // 促销标签
    private fun setPromotion(promotion: PromotionActivityInfoModel?) {
        val visibility = if (promotion != null) View.VISIBLE else View.GONE
        ViewUtils.applyVisibility(visibility, getPromotionContainerFromXml())
        promotion ?: return

        when (promotion.type) {
            1 -> {
                ViewUtils.applyVisibility(View.GONE, getHotDealTextFromXml())
                ViewUtils.applyVisibility(View.VISIBLE, getFlashViewFromXml())
                // 设置限时倒计时
                val countdown = FlashViewFactory.create(
                    promotion,
                    getContext(), 0, 6)
                getFlashViewFromXml().setCountDown(countdown)
                val promotionLabel = getPromotionLabelFromXml()
                val iconRes: Int? = R.raw.icon_bolt_fill
                val title = promotion.title
                if (iconRes != null) {
                    promotionLabel.getPromotionLogoFromXml().setIconRes(iconRes)
                }
                promotionLabel.getPromotionNameFromXml().setText(title ?: "")
                return
            }
            2 -> {
                ViewUtils.applyVisibility(View.VISIBLE, getHotDealTextFromXml())
                ViewUtils.applyVisibility(View.GONE, getFlashViewFromXml())
                getHotDealTextFromXml().text = promotion.desc
                val promotionLabel = getPromotionLabelFromXml()
                val iconRes: Int? = R.raw.icon_3pt_fire
                val title = promotion.title
                if (iconRes != null) {
                    promotionLabel.getPromotionLogoFromXml().setIconRes(iconRes)
                }
                promotionLabel.getPromotionNameFromXml().setText(title ?: "")
                return
            }
            else -> {
                // 不支持的promotion类型，不进行渲染
                ViewUtils.applyVisibility(View.GONE, getPromotionContainerFromXml())
                return
            }
        }
    }

    private fun setUnitPrice(unitPrice: String?) {
        val unitSkuPriceIsNotEmpty = StringUtils.isNotEmpty(unitPrice);
        ViewUtils.applyVisibility(if (unitSkuPriceIsNotEmpty) View.VISIBLE else View.GONE,
            getUnitSkuPriceFromXml())
        // This reads the visibility just applied. So the text, the onDismiss call and the posted
        // unit-price callback happen only when unitPrice passed StringUtils.isNotEmpty; otherwise
        // nothing more runs.
        if (getUnitSkuPriceFromXml().visibility == View.VISIBLE) {
            unitPrice?.let {
                getUnitSkuPriceFromXml().text = unitPrice
            }
            listener?.onDismiss()
            ViewUtils.post({
                listener?.onUnitPriceClick()
            }, getUnitSkuPriceFromXml())
        }
    }

    /**
     * Rebuilds the promotion container from rich-text items. A null list hides it; otherwise every
     * current row moves into recycledViews and one row per item is taken back or inflated. With 3
     * old rows and 2 items, 2 pooled rows are reused and 1 stays in the pool. An empty list leaves
     * the container visible with no rows.
     */
    private fun setPriceAdditional(priceAdditional: List<LinkRichText>?) {
        (priceAdditional ?: run {
            ViewUtils.applyVisibility(View.GONE, getLlPromotionExtraInfoContainerFromXml())
            return
        })
        ViewUtils.applyVisibility(View.VISIBLE, getLlPromotionExtraInfoContainerFromXml())
        // 清空上一次的 item
        if (getLlPromotionExtraInfoContainerFromXml().childCount > 0) {
            getLlPromotionExtraInfoContainerFromXml().apply {
                val recycledList = recycledViews
                // 回收 View，准备复用
                while (childCount > 0) {
                    val recycledView = getChildAt(0)
                    ViewUtils.removeFromParent(recycledView, this)
                    if (recycledView is View) {
                        recycledList.add(recycledView)
                    }
                }
            }
        }

        priceAdditional.forEach { item ->
            val itemView = ListUtils.pollFirst(recycledViews) ?: ViewUtils.inflateView(
                R.layout.ar5,
                ViewUtils.getLayoutInflater(context),
                null)

            // Only the row's main text view is filled here: RichTextUtil renders the item, and the
            // item supplies its own color.
            itemView.findViewById<TextView>(R.id.rlv).text =
                RichTextUtil.render(itemView.context, item)
            itemView.findViewById<TextView>(R.id.rlv).setTextColor(item.resolveColor(itemView.context))

            getLlPromotionExtraInfoContainerFromXml().addView(itemView)
        }
    }

    fun setListener(listener: ReviewEventListener?) {
        CodeUseLogger.doOnCodeUse(CodeUseLogger.INSTANCE, "ProductPriceView", "setListener")
        this.listener = listener
    }

    /**
     * Setting a view, or null, overrides the cache. After a null, the next getter call looks the
     * view up by id again.
     */
    fun setFlashViewFromXml(flashView: CountDownTextView?) {
        this.flashViewFromXml = flashView
    }

    fun getFlashViewFromXml(): CountDownTextView {
        // Looks the view up by id once in the inflated layout and caches the result; the same
        // pattern backs every get...FromXml method below.
        return flashViewFromXml ?: findViewById<CountDownTextView>(R.id.hxu).also { flashViewFromXml = it }
    }

    fun setPromotionLabelFromXml(promotionLabel: PromotionView?) {
        this.promotionLabelFromXml = promotionLabel
    }

    fun getPromotionLabelFromXml(): PromotionView {
        return promotionLabelFromXml ?: findViewById<PromotionView>(R.id.rm6).also { promotionLabelFromXml = it }
    }

    fun setHotDealTextFromXml(hotDealText: TuxTextView?) {
        this.hotDealTextFromXml = hotDealText
    }

    fun getHotDealTextFromXml(): TuxTextView {
        return hotDealTextFromXml ?: findViewById<TuxTextView>(R.id.jcz).also { hotDealTextFromXml = it }
    }

    fun setOriginPriceFromXml(originPrice: TuxTextView?) {
        this.originPriceFromXml = originPrice
    }

    fun getOriginPriceFromXml(): TuxTextView {
        return originPriceFromXml ?: findViewById<TuxTextView>(R.id.p7y).also { originPriceFromXml = it }
    }

    fun setRealPriceFromXml(realPrice: TuxTextView?) {
        this.realPriceFromXml = realPrice
    }

    fun getRealPriceFromXml(): TuxTextView {
        return realPriceFromXml ?: findViewById<TuxTextView>(R.id.s5u).also { realPriceFromXml = it }
    }

    fun setDiscountTextFromXml(discountText: TuxTextView?) {
        this.discountTextFromXml = discountText
    }

    fun getDiscountTextFromXml(): TuxTextView {
        return discountTextFromXml ?: findViewById<TuxTextView>(R.id.fk0).also { discountTextFromXml = it }
    }

    fun setDiscountLimitFromXml(discountLimit: TuxTextView?) {
        this.discountLimitFromXml = discountLimit
    }

    fun getDiscountLimitFromXml(): TuxTextView {
        return discountLimitFromXml ?: findViewById<TuxTextView>(R.id.fjt).also { discountLimitFromXml = it }
    }

    fun setPromotionContainerFromXml(promotionContainer: ConstraintLayout?) {
        this.promotionContainerFromXml = promotionContainer
    }

    fun getPromotionContainerFromXml(): ConstraintLayout {
        return promotionContainerFromXml
            ?: findViewById<ConstraintLayout>(R.id.rlf).also { promotionContainerFromXml = it }
    }

    fun setVatDescriptionFromXml(vatDescription: TuxTextView?) {
        this.vatDescriptionFromXml = vatDescription
    }

    fun getVatDescriptionFromXml(): TuxTextView {
        return vatDescriptionFromXml
            ?: findViewById<TuxTextView>(R.id.vat_description).also { vatDescriptionFromXml = it }
    }

    fun setUnitSkuPriceFromXml(unitSkuPrice: TuxTextView?) {
        this.unitSkuPriceFromXml = unitSkuPrice
    }

    fun getUnitSkuPriceFromXml(): TuxTextView {
        return unitSkuPriceFromXml ?: findViewById<TuxTextView>(R.id.zwb).also { unitSkuPriceFromXml = it }
    }

    fun setTivPriceDetailsIconFromXml(tivPriceDetailsIcon: TuxIconView?) {
        this.tivPriceDetailsIconFromXml = tivPriceDetailsIcon
    }

    fun getTivPriceDetailsIconFromXml(): TuxIconView {
        return tivPriceDetailsIconFromXml
            ?: findViewById<TuxIconView>(R.id.xe0).also { tivPriceDetailsIconFromXml = it }
    }

    fun setLlPromotionExtraInfoContainerFromXml(promotionExtraInfoContainer: LinearLayout?) {
        this.llPromotionExtraInfoContainerFromXml = promotionExtraInfoContainer
    }

    /**
     * Every promotion-row operation goes through this getter, so a LinearLayout injected through
     * the setter replaces the inflated container for all of them.
     */
    fun getLlPromotionExtraInfoContainerFromXml(): LinearLayout {
        return llPromotionExtraInfoContainerFromXml
            ?: findViewById<LinearLayout>(R.id.mx2).also { llPromotionExtraInfoContainerFromXml = it }
    }
}
