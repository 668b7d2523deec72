/*
 * A constraint layout that renders one product notice. bindNotice fills the title and content with
 * rich text and gives the content box a rounded background. It cuts product-safety content to two
 * lines with a bold suffix, loads a light or dark head icon, and wires a click that forwards to
 * the dialog host. Child views are found by id once and cached in the nullable fields behind the
 * accessors. open sends a URL to SmartRouter and wraps any URL that is not an aweme one in an
 * aweme echybrid route.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class ProductNoticeView : ConstraintLayout {

    /**
     * Starts as this and is set again in the constructor; bindNotice reads views and context
     * through it.
     */
    private var self: ProductNoticeView = this

    private var titleView: TuxTextView? = null

    private var contentView: TuxTextView? = null

    private var iconView: SmartImageView? = null

    private var contentLayout: LinearLayout? = null

    private var chevronEndIcon: TuxIconView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflates the notice layout and attaches it to this view, so the id lookups in the
        // accessors below find its children.
        inflateTTLayoutFromXml(ttLayoutInflater(context), R.layout.aq5, this, true)
        self = this
    }

    // Child views are looked up lazily and cached.
    var pdpTtvDetailNoticeTitleFromXml: TuxTextView
        get() = titleView ?: findViewById<TuxTextView>(R.id.pmd).also { titleView = it }
        set(value) {
            titleView = value
        }

    var pdpTtvDetailNoticeContentFromXml: TuxTextView
        get() = contentView ?: findViewById<TuxTextView>(R.id.pmc).also { contentView = it }
        set(value) {
            contentView = value
        }

    var pdpSivDetailNoticeIconFromXml: SmartImageView
        get() = iconView ?: findViewById<SmartImageView>(R.id.pm1).also { iconView = it }
        set(value) {
            iconView = value
        }

    var pdpClDetailNoticeContentFromXml: LinearLayout?
        get() = contentLayout ?: findViewById<LinearLayout>(R.id.pkq).also { contentLayout = it }
        set(value) {
            contentLayout = value
        }

    var noticeChevronEndIcon: TuxIconView?
        get() = chevronEndIcon ?: findViewById<TuxIconView>(R.id.pm_).also { chevronEndIcon = it }
        set(value) {
            chevronEndIcon = value
        }

    /**
     * Records an exposure for the item first, then zeroes padding and margins on the root child.
     * The title is made visible only when it is non-null; otherwise its visibility stays as the
     * layout or an earlier bind left it.
     */
    fun bindNotice(item: ProductNoticeVo, dialogHost: DialogHost) {
        self.trackExposure(ExposureParams()) { item }
        val root = self.findViewById<View>(R.id.z7k)
        root.setPadding(0, 0, 0, 0)
        root.setMargins(0, 0, 0, 0)
        item.message.title?.also { notice ->
            pdpTtvDetailNoticeTitleFromXml.visible()
            pdpTtvDetailNoticeTitleFromXml.text =
                RichTextBuilder(pdpTtvDetailNoticeTitleFromXml, "ProductNoticeViewHolder_title")
                    .also { it.render(notice) }.result
        }
        item.message.content?.also { notice ->
            pdpTtvDetailNoticeContentFromXml.text =
                RichTextBuilder(pdpTtvDetailNoticeContentFromXml, "ProductNoticeViewHolder_content")
                    .also { it.render(notice) }.result
            // The gravity is applied only when the content's layout params are LinearLayout
            // params.
            val gravity = gravityFromAlignment(item.message.uiConfig?.textAlignment)
            pdpTtvDetailNoticeContentFromXml.apply {
                (layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.gravity = gravity
                    applyLayoutParams(this, it)
                }
            }
        }
        // Rounded 10dp background whose color is resolved from a theme attribute against this
        // view's context.
        pdpClDetailNoticeContentFromXml?.background = BackgroundBuilder().apply {
            cornerRadius = 10.dp
            colorAttr = R.attr.a0q
        }.build(context)
        val message = item.message
        // Product safety notices are limited to two lines and end with a bold suffix.
        if (message.noticeMessageType == NoticeMessageType.PRODUCT_SAFETY.value) {
            pdpTtvDetailNoticeContentFromXml.run {
                // Width handed to the gradient span is the screen width minus 120dp in pixels; for
                // example, a 1080px screen at 3px per dp gives 1080 - 360 = 720.
                val truncatedGradientSize = ScreenUtil.screenWidth - 120.dp.toIntPx()
                // Ellipsize is cleared so the span code, not the TextView, decides where the text
                // ends; null text becomes an empty SpannableString.
                ellipsize = null
                maxLines = 2
                text = SpannableString.valueOf(text ?: "")
                // Each run of whitespace in the suffix becomes one no-break space so the suffix
                // cannot wrap across lines; it is prefixed with an ellipsis and a space.
                val truncatedText =
                    "... ${Regex("\\s+").replace(resources.getString(R.string.y4f), "\u00a0")}"
                // The 2 passed here matches maxLines above.
                val truncatedGradientSpan = GradientSpan(this, truncatedText, 2)
                val endWithSpan = truncatedGradientSpan.append(
                    SpannableString.valueOf(text ?: ""),
                    truncatedGradientSize
                )
                val truncatedSpan = SpannableString.valueOf(truncatedText)
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Bold covers the whole suffix; the try keeps a styling failure from aborting the
                // bind.
                try {
                    truncatedSpan.setSpan(boldSpan, 0, truncatedSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // the suffix stays unstyled
                }
                // The bold suffix is appended only when notShowGradient is set; otherwise the
                // content keeps the text set above.
                if (truncatedGradientSpan.notShowGradient) {
                    text = SpannableString.valueOf(SpannableStringBuilder(endWithSpan).append(truncatedSpan))
                }
            }
        }


        // Dark mode picks iconDark, otherwise icon; with no headIcon or a null URL, the icon view
        // is left untouched.
        val url = if (DarkModeChecker.isDarkMode(self.context, null)) {
            item.message.headIcon?.iconDark
        } else {
            item.message.headIcon?.icon
        }
        val viewHeight = item.message.headIcon?.viewHeight
        val viewWidth = item.message.headIcon?.viewWidth
        if (url != null) {
            pdpSivDetailNoticeIconFromXml.run {
                visible()
                val gravity = gravityFromAlignment(
                    item.message.uiConfig?.leadIconAlignment
                )
                (layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.gravity = gravity
                    applyLayoutParams(this, it)
                }

                // An explicit size is applied only when both width and height are given, each
                // converted from dp to pixels.
                if (viewWidth != null && viewHeight != null) {
                    DarkModeChecker.setViewWidth(this, viewWidth.dp.toIntPx())
                    DarkModeChecker.setViewHeight(viewHeight.dp.toIntPx(), this)
                }

                // The image is loaded fit-centered into the icon view.
                val request = ImageLoader.load(url)
                request.scaleType = ImageScaleType.FIT_CENTER
                request.target = pdpSivDetailNoticeIconFromXml
                displayImage(request)
            }
        }
        // The content box is hidden only when title, content, popUpMsg and basicPopUp are all
        // null; otherwise it is shown and made clickable.
        if (message.run { title == null && content == null && popUpMsg == null && basicPopUp == null }) {
            pdpClDetailNoticeContentFromXml.gone()
        } else {
            pdpClDetailNoticeContentFromXml.visible()
            // The chevron is hidden only when showTailingIcon is explicitly false; null leaves it
            // as it is.
            if (item.message.uiConfig?.showTailingIcon == false) {
                noticeChevronEndIcon?.let { setViewVisibility(View.GONE, it) }
            }

            // A click passes this view and the bound item to the dialog host.
            setOnSafeClickListener({ dialogHost.onNoticeClick(this, item) }, pdpClDetailNoticeContentFromXml)
        }
    }

    fun open(view: View?, url: String?) {
        if (url.isNullOrBlank() || view == null) return
        val finalUrl = if (!url.startsWith("aweme")) {
            Uri.Builder().scheme("aweme").authority("echybrid")
                .appendQueryParameter("url", url).build().toString()
        } else {
            url
        }
        kotlin.runCatching { SmartRouter.buildRoute(view.context, finalUrl).open() }
            .onFailure { ErrorReporter.report(ErrorCode.ERR10005, it, null) }
    }

    companion object {
        /**
         * Maps alignment codes to vertical gravity: 1 gives TOP, 2 gives BOTTOM, and any other
         * value or null gives CENTER_VERTICAL.
         */
        @JvmStatic
        fun gravityFromAlignment(
            alignment: Int?
        ): Int {
            return when (alignment) {
                1 -> Gravity.TOP
                2 -> Gravity.BOTTOM
                else -> Gravity.CENTER_VERTICAL
            }
        }
    }
}
