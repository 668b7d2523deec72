/*
 * Binds a search voucher card in a feed. On aweme bind it picks one voucher from the cached card
 * data, wraps it in a CouponCardInfo and sets it on viewModel.voucherData, which VoucherObserver
 * watches and the click handlers read back to report clicks or start a claim. An unclaimed voucher
 * also registers claimSuccessListener on the EventBus, and onRelease removes both that listener
 * and the observer. Loaded card images fill a per-position color table and set a vertical gradient
 * background. setDescriptionText sizes and places an underline under the first <b>…</b> span of a
 * text.
 */
package app.ui

import observer.VoucherObserver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.fly_main_color.FlyMainColor
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedCardParams
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS118S0400000_29

/**
 * 搜索优惠券 feed 卡片
 */
class EcSearchVoucherCardHolder(cardContainer: CardContainer, fragment: Fragment) :
    AbsEcSearchFeedCard(cardContainer, fragment, R.layout.btj) {

    /**
     * 背景色渐变辅助
     */
    val DEFAULT_COLOR = 0xFFF2C261.toInt()
    /**
     * Holds one background color per card position and starts with ten DEFAULT_COLOR entries;
     * onCardImageLoaded doubles it as needed, e.g. position 25 grows it from 10 to 20 to 40.
     */
    var colors = IntArray(10) { DEFAULT_COLOR }
    var voucherTextView: TuxTextView? = null
    var underlineView: SmartImageView? = null
    var actionView: ActionTextView? = null

    var voucherObserver: VoucherObserver? = null

    /**
     * Holds the progress shown on actionView while a claim runs; it is disposed on card click and
     * before a new claim starts.
     */
    var claimJob: CountDownDisposable? = null
    /**
     * A single instance lets setupCardPager unregister the earlier registration before adding it
     * again.
     */
    val pageChangeListener = SingleCard2PageListener(this, cardContainer)
    val cardType = 101
    val claimSuccessListener = ClaimSuccessListener(this)

    override fun onCardClick(cardData: FeedEcCardData?, aweme: Aweme?) {
        super.onCardClick(cardData, aweme)
        claimJob?.dispose()
    }

    /**
     * Returns before any observer or listener is set up when the cache has no voucher list or
     * pickItem yields nothing.
     */
    override fun onBindAwemeExtra(aweme: Aweme) {
        val cardVoucherList =
            FeedCardCacheRegistry.getOrCreate(aweme).getCardData()?.searchCardData?.cardSearchVoucher
                ?: return
        val cardVoucher = ListUtils17.pickItem(cardVoucherList) ?: return
        // Kept in a field so onRelease can remove this exact observer.
        voucherObserver = VoucherObserver(aweme, this, 0)
        viewModel.voucherData.observe(lifecycleOwner, voucherObserver!!)

        // A voucher counts as claimed when it already carries a non-empty voucherId.
        val isClaimed = StringUtils.isNotEmpty(cardVoucher.voucherInfo?.voucherId)
        // Missing fields fall back to empty strings, -1 for costType and 0 for the end time;
        // usableEndTime is multiplied by 1000, so 1700 becomes 1700000.
        val couponInfo = CouponCardInfo(
            cardVoucher.voucherInfo?.voucherTypeId ?: "",
            cardVoucher.feedCardVoucherValue ?: "",
            cardVoucher.voucherInfo?.costType ?: -1,
            (cardVoucher.voucherInfo?.usableEndTime ?: 0L) * 1000L,
            cardVoucher.voucherInfo?.validTimeText ?: "",
            isClaimed,
            cardVoucher.voucherInfo?.daInfo,
            cardVoucher.feedCardParams,
        )
        // Set after the observer is attached, so the observer receives this coupon, and the click
        // handlers read it back later.
        viewModel.voucherData.value = couponInfo
        // Only an unclaimed voucher listens for the claim-success event; onRelease unregisters the
        // listener in either case.
        if (!isClaimed) {
            EventBus.getInstance()
                .register("ec_search_vouchers_claim_success_event", claimSuccessListener)
        }
    }

    override fun onBindCardList(list: List<*>?, callback: AwS118S0400000_29?) {
    }

    override fun setupCardPager() {
        val padding = getHorizontalPadding()
        // Returns unchanged when the pager is not found; its first child is then taken as the
        // RecyclerView.
        val pager = FeedCardStyler.findCardView(R.id.ti3, rootView) as CardPager? ?: return
        val recyclerView = pager.getChildAt(0) as RecyclerView
        // Equal side padding with clipToPadding off lets neighbouring pages show beside the
        // centred card.
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false
        val transformer = CardPageTransformerSet()
        transformer.addTransformer(CardPageTransformer())
        transformer.addTransformer(CardMarginTransformer(DimensionUtils2.toPx(DpConverter2.toDp(16))))
        pager.setPageTransformer(transformer)
        // 先移除再注册，避免重复回调
        pager.unregisterPageChangeCallback(pageChangeListener)
        pager.registerPageChangeCallback(pageChangeListener)
    }

    override fun getHorizontalPadding(): Int {
        // Image height is screen height minus 374 dp, and image width is the smaller of that and
        // screen width minus 45 dp per side. If those convert to 374, 45 and 10 px on a 1080×2000
        // screen: imgHeight 1626, imgWidth min(990, 1626) = 990, padding (1080 − 990 − 20) / 2 =
        // 35.
        val screenHeight = DisplayUtils.getScreenHeight(rootView.context)
        val screenWidth = DisplayUtils.getScreenWidth(rootView.context)
        val imgHeight = (screenHeight - DimensionUtils2.toPx(DpConverter2.toDp(374)))
        val imgWidth = Math.min(
            screenWidth - DimensionUtils2.toPx(DpConverter2.toDp(45)) * 2,
            imgHeight
        )
        // 卡片居中时左右两侧的内边距
        val padding = (screenWidth - imgWidth - DimensionUtils2.toPx(
            DpConverter2.toDp(10)
        ) * 2) / 2
        return padding
    }

    override fun getCardViewType(): Int {
        return cardType
    }

    override fun onBindCardExtra(
        aweme: Aweme,
        cardConfig: FeedEcCardConfig,
        cardStyle: FeedEcCardStyle
    ) {
        // couponStyle may be null; each color lookup below then uses its fallback.
        val couponStyle = cardStyle.couponStyle?.let { style ->
            ListUtils17.pickItem(style)
        }
        // The voucher text gets a 400-weight typeface, the style text color with "#F6F6F6" as
        // fallback, and a throttled click that reports daInfo.
        voucherTextView = rootView.findViewById<TuxTextView?>(R.id.thl)?.also { textView ->
            TypefaceHelper.getTypeface(0f, 400, 16f, 0f, 16f)?.let { typeface ->
                textView.setTypeface(typeface)
            }

            FeedCardStyler.resolveColor(
                null, null, couponStyle?.voucherTextColor, "#F6F6F6"
            )?.let { color ->
                textView.setTextColor(color)
            }

            ViewUtils5.bindThrottledClick({
                // Read when the click happens, so the current coupon is reported, not one captured
                // at bind time.
                val updatedDescKey = viewModel.voucherData.value?.daInfo ?: ""
                onCardClickAction.invoke(emptyMap(), cardConfig, aweme, updatedDescKey)
            }, textView)
        }


        // With a style underline color the view is opaque and tinted that color; otherwise it is
        // tinted black at 0.2 alpha.
        underlineView = rootView.findViewById<SmartImageView?>(R.id.thk)?.also { view ->
            FeedCardStyler.resolveColor(
                null, null, couponStyle?.underlineColor, null
            )?.let { color ->
                ViewUtils5.setViewAlpha(view, 1f)
                view.setColorFilter(color)
            } ?: run {
                ViewUtils5.setViewAlpha(view, 0.2f)
                view.setColorFilter(Color.BLACK)
            }
        }

        actionView = rootView.findViewById<ActionTextView?>(R.id.thi)?.also { actionView ->
            ViewUtils5.bindThrottledClick({ view ->
                val bindData = viewModel.voucherData.value
                // Only an explicit false starts a claim; a null or claimed coupon goes to the else
                // branch and reports a click reason built from mSearchTouchSource.
                if (bindData?.isClaimed == false) {
                    onCardClickAction.invoke(emptyMap(), cardConfig, aweme, bindData.daInfo)
                    // Earlier progress is disposed before FeedVoucherProgress replaces it, so one
                    // progress at a time is tracked on actionView.
                    claimJob?.dispose()
                    claimJob = FeedVoucherProgress(actionView)
                    viewModel.claimVoucher(bindData)
                } else {
                    onCardClickAction.invoke(
                        FeedCardReportHelper.getCardClickReason(FeedCardParams(mSearchTouchSource)),
                        cardConfig,
                        aweme,
                        bindData?.daInfo ?: ""
                    )
                }
            }, actionView)
        }
    }

    override fun onCardImageLoaded(pos: Int, bitmap: Bitmap?) {
        // A null bitmap returns before the base class sees it.
        bitmap ?: return
        super.onCardImageLoaded(pos, bitmap)
        if (isDefaultBackground) {
            val dominantColor =
                FlyMainColor.LIZ.LIZ(BitmapSource(bitmap, null))
                    .LIZIZ()
            // A grey such as 0xFF808080 has hue 0 and saturation 0, so DEFAULT_COLOR is used; pure
            // red also has hue 0 but saturation 1, so it is kept.
            val lightColor = if (dominantColor != null) {
                val hsv = FloatArray(3)
                Color.colorToHSV(dominantColor, hsv)
                // 灰色（色相与饱和度均为 0）时使用默认色
                if (hsv[0] == 0f && hsv[1] == 0f) {
                    DEFAULT_COLOR
                } else {
                    dominantColor
                }
            } else {
                DEFAULT_COLOR
            }
            while (pos >= colors.size) {
                val newColors = IntArray(colors.size * 2) { DEFAULT_COLOR }
                colors.forEachIndexed { index, color -> newColors[index] = color }
                colors = newColors
            }
            colors[pos] = lightColor
            // The background follows the most recently loaded image, while colors keeps each
            // position's own color.
            applyGradientBackground(lightColor)
        }
    }

    override fun onRelease() {
        // The observer removal is skipped when no voucher was bound and voucherObserver stayed
        // null.
        voucherObserver?.let { viewModel.voucherData.removeObserver(it) }
        EventBus.getInstance().unregister("ec_search_vouchers_claim_success_event", claimSuccessListener)
    }

    override fun getCardItemSize(position: Int): Int {
        return colors[position]
    }

    /**
     * Only the hue is kept: the top uses saturation 0.5 and value 0.8, the bottom 0.05 and 0.95,
     * so an orange gives a mid orange fading to a near-white tint.
     */
    fun applyGradientBackground(dominantColor: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(dominantColor, hsv)
        val topColor = Color.HSVToColor(floatArrayOf(hsv[0], 0.5f, 0.8f))
        val bottomColor = Color.HSVToColor(floatArrayOf(hsv[0], 0.05f, 0.95f))
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(topColor, bottomColor)
        }
        rootView.background = gradientDrawable
    }

    fun setDescriptionText(
        bfContent: String,
        desc: CharSequence?,
        show: Boolean,
        hit: Boolean,
        hitStart: Int?,
        hitEnd: Int?,
        hitText: String?
    ) {
        // With every hit field present, desc from hitStart to hitEnd is replaced with hitText;
        // otherwise desc is shown as given.
        if (hit && desc != null && hitStart != null && hitEnd != null && hitText != null) {
            voucherTextView?.setText(SpannableStringBuilder(desc).apply {
                replace(hitStart, hitEnd, hitText)
            })
        } else {
            voucherTextView?.setText(desc)
        }
        // When show is false the underline keeps its current state.
        if (show) {
            // Only the first "<b>" and first "</b>" count; "Save <b>$5</b> now" has "<b>" at 5 and
            // "</b>" at 10, giving gb "$5" from substring(8, 10) and "Save " as the text before.
            val gbStart = bfContent.indexOf("<b>")
            val gbEnd = bfContent.indexOf("</b>")
            if (gbStart != -1 && gbEnd != -1 && gbStart < gbEnd) {
                val gb = bfContent.substring(gbStart + 3, gbEnd)
                // An empty bold part hides the underline and ends the method.
                if (gb.isEmpty()) {
                    underlineView?.let {
                        ViewVisibilityUtils.hide(it)
                    }
                    return
                }
                val afterGb = bfContent.substringBefore("<b>", bfContent)
                // The bold width uses a copy of the text view's paint with a 700-weight typeface,
                // while the text before it is measured with the view's own paint.
                val textPaint = TextPaint().apply {
                    this@EcSearchVoucherCardHolder.voucherTextView?.paint?.let {
                        this.set(it)
                    }
                    TypefaceHelper.getTypeface(0f, 700, 16f, 0f, 16f)?.let { typeface ->
                        this.typeface = typeface
                    }

                }
                val gbW = textPaint.measureText(gb)
                val afterGbW = if (afterGb.isNotEmpty()) {
                    voucherTextView?.paint?.measureText(afterGb)?.toFloat() ?: 0f
                } else {
                    0f
                }

                // Applied only when the layout params are MarginLayoutParams: the underline
                // becomes 4 dp tall, as wide as gb, and visible.
                underlineView?.let { underlineView ->
                    val params =
                        underlineView.layoutParams as? ViewGroup.MarginLayoutParams?
                    params?.let {
                        it.apply {
                            width = gbW.toInt()
                            height = DimensionUtils2.toPx(DpConverter2.toDp(4))
                            // The start margin is the measured width of the text before the opening
                            // tag.
                            marginStart = afterGbW.toInt()
                        }
                        ViewVisibilityUtils.show(underlineView)
                        ViewUtils5.applyLayoutParams(underlineView, it)
                    }
                }
            } else {
                // A missing tag, or "</b>" before "<b>", hides the underline.
                underlineView?.let { underlineView ->
                    ViewVisibilityUtils.hide(underlineView)
                }
            }
        }

    }

}
