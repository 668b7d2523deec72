package app.ui

import android.content.Context
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ecommerce.clicks.EcomClickHandler
import app.ecommerce.clicks.EcomClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton
import com.ss.android.ugc.tiktok.lite.R

/**
 * Hosts a head and a tail component inside a waist strip whose size, corners, colours and
 * background image come from the bound PromotionWaist. It also forwards countdown ticks to the
 * countdown component it last created.
 */
class PromotionWaistBanner(context: Context) : FrameLayout(context, null, 0), TimeTickListener {

    private val waistContainer: ConstraintLayout?
    private val bottomSpacer: View
    var contentContainer: ConstraintLayout?
    var headComponentContainer: FrameLayout?
    var tailComponentContainer: FrameLayout?
    var actionListener: WaistActionListener? = null
    /**
     * Only the most recently built countdown component is kept here, so it is the only one that
     * receives ticks from onTick.
     */
    private var countdownView: CountdownWithPrefixView? = null
    /**
     * Kept so the next bind can skip equal waists and compare the old head and tail components
     * with the new ones.
     */
    private var currentWaist: PromotionWaist? = null
    private var backgroundImage: SmartImageView? = null
    private var backgroundMask: View? = null
    /**
     * Passed to each countdown component when it is built, so it must be assigned before the
     * components are created in bindWaist.
     */
    private var sourceTag: String = ""
    /**
     * Holds the last non-negative tick; -1 means no tick has arrived yet, so a newly built
     * countdown view is not primed.
     */
    private var countdownTime: Long

    init {
        this.countdownTime = -1L
        // The layout is attached to this view, so the findViewById lookups below search the
        // inflated children.
        PdpViewInflater.inflate(context, R.layout.atl, this, true)
        this.waistContainer = findViewById(R.id.waist_container)
        this.bottomSpacer = findViewById(R.id.fm2)
        this.contentContainer = findViewById(R.id.ejo)
        this.headComponentContainer = findViewById(R.id.j2w)
        this.tailComponentContainer = findViewById(R.id.wf0)
    }

    /**
     * Returns early for a waist equal by == to the current one, so an unchanged waist is not laid
     * out again and its exposure is not reported again.
     */
    fun bindWaist(waist: PromotionWaist, sourceTag: String) {
        if (this.currentWaist == waist) {
            return
        }
        this.sourceTag = sourceTag
        val oldWaist = this.currentWaist
        this.currentWaist = waist

        // Missing uiConfig values fall back to a 16dp horizontal margin, a 40dp height and a 0dp
        // bottom margin.
        contentContainer?.let {
            setHorizontalMargin(toPx(dp(waist.uiConfig?.horizontalMargin ?: 16)), it)
        }
        waistContainer?.let {
            UiUtils.setHeight(toPx(dp(waist.uiConfig?.height ?: 40)), it)
        }
        setBottomMargin(toPx(dp(waist.uiConfig?.bottomMargin ?: 0)), bottomSpacer)

        // Only the top-left and top-right corners get the radius; the bottom corners are not set.
        val radius = dp(waist.uiConfig?.radiusConfig?.topRadius ?: 0)
        ClipOutlineHelper.applyOutline(
            view = waistContainer,
            topLeftPx = radius,
            topRightPx = radius
        )

        // The head slot is cleared and rebuilt whenever the check returns true. On the first bind
        // oldWaist is null, so it always builds. If the check returns false, the children from the
        // previous waist stay in place.
        if (isSameBannerComponent(oldWaist?.headComponent, waist.headComponent)) {
            headComponentContainer?.let {
                ViewUtils.removeAllViews(it)
            }
            // -2 is WRAP_CONTENT. The head hugs the start edge and is centred vertically.
            val headParams = FrameLayout.LayoutParams(-2, -2, Gravity.START or Gravity.CENTER_VERTICAL)
            val headView = createComponentView(waist.headComponent, "head")
            if (headView != null) {
                headComponentContainer?.addView(headView, headParams)
                val headComponent = waist.headComponent
                // A click handler is attached only when the component carries a jump schema;
                // otherwise the view is not clickable through this code.
                if (headComponent != null && headComponent.jumpSchema != null) {
                    ViewUtils.setClickListener(
                        EcomClickListener(this, headView, waist, 51),
                        headView
                    )
                }
            }
        }

        // The tail slot follows the same rebuild rule as the head, but it is anchored to the end
        // edge and uses a handler that is not given the view.
        if (isSameBannerComponent(oldWaist?.tailComponent, waist.tailComponent)) {
            tailComponentContainer?.let {
                ViewUtils.removeAllViews(it)
            }
            val tailView = createComponentView(waist.tailComponent, "tail")
            if (tailView != null) {
                val tailParams = FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL)
                tailComponentContainer?.addView(tailView, tailParams)
                val tailComponent = waist.tailComponent
                if (tailComponent != null && tailComponent.jumpSchema != null) {
                    ViewUtils.setClickListener(
                        EcomClickHandler(this, waist, 95),
                        tailView
                    )
                }
            }
        }

        // The mask colour is reset on every bind and does not depend on the waist data.
        getBackgroundMaskFromXml().setBackgroundColor(-657931)

        val isDarkMode = UiUtils.isDarkMode(context, null)
        // Dark mode selects backgroundColorDark. A missing colour leaves the previous background
        // in place. A colour that fails to parse is reported under ERR85 and also leaves it
        // unchanged.
        try {
            val bgColor = if (isDarkMode) {
                waist.background?.backgroundColorDark?.let { ColorParser.parseColor(it) }
            } else {
                waist.background?.backgroundColor?.let { ColorParser.parseColor(it) }
            }
            if (bgColor != null) {
                waistContainer?.setBackgroundColor(bgColor)
            }
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCode.ERR85, RuntimeException("toColorInt: $e"), null)
        }

        // The image is loaded only when the waist defines one. The icon variant is chosen by the
        // same dark-mode flag as the colour.
        waist.background?.backgroundImg?.let { img ->
            val iconUrl = if (isDarkMode) img.iconDark else img.icon
            ViewUtils.submitRequest(
                ImageLoader.request(iconUrl).apply {
                    this.scaleType = ImageScaleType.CENTER_CROP
                    this.imageView = getBackgroundImageFromXml()
                }
            )
        }

        // Exposure is reported once for each bind that gets past the equality check, and only if a
        // listener has been set.
        actionListener?.reportExposure(waist.daInfo, SkuPanelParamBuilder.buildTrackKey(waist.btmCode, "d0"))
    }

    /**
     * Returns null for a null component, for an unhandled componentType, or when the payload for
     * that type is missing. Type 1 builds a text banner from bannerTextV3 and type 2 builds a
     * countdown from bannerCountdown.
     */
    fun createComponentView(component: BannerComponent?, position: String): View? {
        if (component == null) {
            return null
        }
        when (component.componentType) {
            1 -> {
                component.bannerTextV3?.let {
                    val headerBannerView = HeaderBannerView(context)
                    // Only the first banner-text entry is used. If it is null, the banner view is
                    // still returned with its layout defaults.
                    val bannerText = SafeListGet.getAt(0, it)
                    if (bannerText != null) {
                        SafeListGet.getAt(0, bannerText.ecRichTexts)?.also { richText ->
                            val renderer = RichTextRenderer(headerBannerView.title, StringBuilderUtils.finish(StringBuilderUtils.newStringBuilder().append("unify_title_").append(position)))
                            renderer.render(richText)
                            headerBannerView.title.text = renderer.result
                        }
                        val prefixIcon = bannerText.prefixIcon
                        // Width defaults to 15 when there is no prefix icon. It is used again
                        // below for the subtitle's top margin.
                        var width = 15
                        if (prefixIcon != null) {
                            width = prefixIcon.viewWidth ?: 15
                            val height = prefixIcon.viewHeight ?: 12
                            // A width of 32 or more switches to the brand icon, which is cropped
                            // to a circle. Narrower icons, including the default 15×12, use the
                            // plain prefix icon instead.
                            if (width >= 32) {
                                headerBannerView.brandPrefixIcon.let {
                                    VisibilityExtensions.showView(it)
                                    UiUtils.setWidth(it, toPx(dp(width)))
                                    UiUtils.setHeight(toPx(dp(height)), it)
                                }
                                VisibilityExtensions.hideView(headerBannerView.prefixIcon)
                                val circleOptions = CircleOptionsBuilder().apply {
                                    ratio = toPx(dp(16))
                                    // The labelled block lets an unparsable colour return early,
                                    // so the border colour and stroke width stay unset.
                                    run alphaBlock@{
                                        val colorStr = component.prefixIconInnerBorderColor
                                        if (colorStr != null) {
                                            try {
                                                val alpha = component.prefixIconInnerBorderTransparency ?: 1.0f
                                                // An unparsable border colour leaves the options untouched without reporting.
                                                val colorAlpha = try {
                                                    ColorParser.parseColor(colorStr)
                                                } catch (e: Throwable) {
                                                    null
                                                } ?: return@alphaBlock
                                                // Keeps the parsed colour's red, green and blue
                                                // channels and replaces its alpha with transparency
                                                // × 255. For example, a transparency of 0.5 gives an
                                                // alpha of 127, and a missing transparency gives an
                                                // opaque 255.
                                                val alphaColor = Color.argb(
                                                    (alpha * 255.0f).toInt(),
                                                    (colorAlpha shr 16 and 255),
                                                    (colorAlpha shr 8 and 255),
                                                    (colorAlpha and 255)
                                                )
                                                color = alphaColor
                                                // The border stroke is 0.5dp and is set only when a
                                                // border colour was applied.
                                                strokeWidth = toPx(dp(0.5)).toFloat()
                                            } catch (e2: Exception) {
                                                ErrorReporter.report(ErrorCode.ERR85, RuntimeException("getAlphaColor: $e2"), null)
                                            }
                                        }
                                    }
                                }
                                ViewUtils.submitRequest(
                                    ImageLoader.request(prefixIcon.requireImageForEcDarkMode(headerBannerView.context)).apply {
                                        scaleType = ImageScaleType.CENTER_CROP
                                        postprocessor = CirclePostprocessor(circleOptions)
                                        target = headerBannerView.brandPrefixIcon
                                    }
                                )
                            } else {
                                headerBannerView.prefixIcon.let {
                                    VisibilityExtensions.showView(it)
                                    UiUtils.setWidth(it, toPx(dp(width)))
                                    UiUtils.setHeight(toPx(dp(height)), it)
                                }
                                VisibilityExtensions.hideView(headerBannerView.brandPrefixIcon)
                                ViewUtils.submitRequest(
                                    ImageLoader.request(prefixIcon.requireImageForEcDarkMode(headerBannerView.context)).apply {
                                        scaleType = ImageScaleType.CENTER_CROP
                                        target = headerBannerView.prefixIcon
                                    }
                                )
                            }
                        }
                        val suffixIcon = bannerText.suffixIcon
                        if (suffixIcon != null) {
                            // The suffix icon defaults to 6×12 dp. Visibility 0 is VISIBLE. This
                            // request is displayed directly instead of going through
                            // submitRequest.
                            UiUtils.setWidth(headerBannerView.suffixIcon, toPx(dp(suffixIcon.viewWidth ?: 6)))
                            UiUtils.setHeight(toPx(dp(suffixIcon.viewHeight ?: 12)), headerBannerView.suffixIcon)
                            ViewUtils.setVisibility(0, headerBannerView.suffixIcon)
                            ImageLoader.request(suffixIcon.requireImageForEcDarkMode(headerBannerView.context)).apply {
                                scaleType = ImageScaleType.CENTER_CROP
                                imageView = headerBannerView.suffixIcon
                            }.display()
                        }
                        // The second rich text becomes the subtitle. Without it, the subtitle is
                        // hidden.
                        SafeListGet.getAt(1, bannerText.ecRichTexts)?.also { subText ->
                            val topMargin = headerBannerView.subTitle
                            // The top margin is the prefix width plus 4dp. For example, with no
                            // prefix icon it is 15 + 4 = 19dp.
                            setTopMargin(toPx(dp(width + 4)), topMargin)
                            VisibilityExtensions.showView(topMargin)
                            val renderer = RichTextRenderer(headerBannerView.subTitle, StringBuilderUtils.finish(StringBuilderUtils.newStringBuilder().append("unify_subtext_").append(position)))
                            renderer.render(subText)
                            val result = renderer.result
                            // The size is 8dp because the second argument marks the value as
                            // device-independent.
                            val sizeSpan = AbsoluteSizeSpan(8, true)
                            try {
                                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. A failure to set the span is
                                // ignored, and the text is still shown without it.
                                result.setSpan(sizeSpan, 0, result.length, 33)
                            } catch (e3: Throwable) {
                            }
                            val lineHeightSpan = MinLineHeightSpan(dpToPx(8))
                            try {
                                result.setSpan(lineHeightSpan, 0, result.length, 33)
                            } catch (e4: Throwable) {
                            }
                            headerBannerView.subTitle.text = result
                            // Subtitles of 10 or more characters get tighter spacing (0.1) than
                            // shorter ones (0.3).
                            headerBannerView.subTitle.letterSpacing = headerBannerView.subTitle.text.toString()?.let { text ->
                                if (text.length >= 10) 0.1f else 0.3f
                            } ?: 0.0f
                        } ?: VisibilityExtensions.hideView(headerBannerView.subTitle)
                    }
                    ViewUtils.setLayoutParams(headerBannerView, FrameLayout.LayoutParams(-2, -2))
                    return headerBannerView
                }
            }
            2 -> {
                component.bannerCountdown?.let {
                    val countdownView = CountdownWithPrefixView(context)
                    // Binding uses the sourceTag stored by bindWaist, so a countdown built before
                    // the first bind receives the empty default.
                    countdownView.bind(it, sourceTag)
                    // Replays the latest tick so a rebuilt countdown shows the current time at
                    // once instead of waiting for the next tick. A value of 0 or less is not
                    // replayed.
                    if (countdownTime > 0) {
                        countdownView.onTick(countdownTime)
                    }
                    // Replaces the reference to any earlier countdown view, which stops that view
                    // from getting further ticks.
                    this.countdownView = countdownView
                    return countdownView
                }
            }
        }
        return null
    }

    fun getBackgroundImageFromXml(): SmartImageView {
        // The view is looked up once and then cached. After the setter is called, the supplied
        // view is returned and no lookup is made.
        return backgroundImage ?: findViewById<SmartImageView>(R.id.bf1).also {
            backgroundImage = it
        }
    }

    fun setBackgroundImageFromXml(view: SmartImageView) {
        backgroundImage = view
    }

    fun getBackgroundMaskFromXml(): View {
        // This uses the same lazy lookup and cache as the background image.
        return backgroundMask ?: findViewById<View>(R.id.bfc).also {
            backgroundMask = it
        }
    }

    fun setBackgroundMaskFromXml(view: View) {
        backgroundMask = view
    }

    override fun onTick(timeLeftMs: Long) {
        // Negative ticks are dropped, so neither the stored time nor the countdown view changes.
        if (timeLeftMs < 0) {
            return
        }
        this.countdownTime = timeLeftMs
        countdownView?.onTick(timeLeftMs)
    }

    companion object {
        // True unless both components share a key but carry different reminder buttons.
        @JvmStatic
        fun isSameBannerComponent(oldComponent: BannerComponent?, newComponent: BannerComponent?): Boolean {
            if (oldComponent == null || newComponent == null) return true
            if (BannerComponent.componentKey(oldComponent) != BannerComponent.componentKey(newComponent)) return true
            return ReminderButton.isSame(oldComponent.reminderButton, newComponent.reminderButton)
        }
    }

    /**
     * Has the same effect as assigning actionListener directly. Passing null stops exposure
     * reporting.
     */
    fun setListener(listener: WaistActionListener?) {
        actionListener = listener
    }
}
