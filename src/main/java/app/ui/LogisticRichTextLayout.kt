/*
 * A compound layout inflates a fixed layout that holds three icon images and a
 * LogisticRichTextView, then fills them from a LinkRichText. Child views are looked up lazily on
 * first access and cached in private fields, which the setters can replace. bindText builds its
 * spannable through RichTextUtil. The static bindRichTextTo instead converts the data into an
 * ECRichText with placeholder arguments and renders it through RichTextBuilder. Both paths reset
 * the text margins and pass the action, prefix and suffix icons through bindIcon before setting
 * the text.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Size
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.TextAttribute
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon as RichTextIcon

class LogisticRichTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    /**
     * These cached child views stay null until the matching getter runs findViewById or a setter
     * assigns a view.
     */
    private var actionIcon: SmartImageView? = null
    private var prefixIcon: SmartImageView? = null
    private var suffixIcon: SmartImageView? = null
    private var richTextView: LogisticRichTextView? = null

    init {
        getContext().getInflater().inflateLayout(R.layout.aks, this, true)
    }

    /**
     * Finds the action icon on the first read and caches it. The !! throws if the inflated layout
     * has no view with that id.
     */
    var actionIconFromXml: SmartImageView
        get() {
            if (actionIcon == null) {
                actionIcon = findViewById(R.id.t4)
            }
            return actionIcon!!
        }
        set(value) {
            actionIcon = value
        }

    /**
     * Uses the same lazy lookup as actionIconFromXml, for the prefix icon.
     */
    var prefixIconFromXml: SmartImageView
        get() {
            if (prefixIcon == null) {
                prefixIcon = findViewById(R.id.qzq)
            }
            return prefixIcon!!
        }
        set(value) {
            prefixIcon = value
        }

    var suffixIconFromXml: SmartImageView
        get() {
            if (suffixIcon == null) {
                suffixIcon = findViewById(R.id.w0k)
            }
            return suffixIcon!!
        }
        set(value) {
            suffixIcon = value
        }

    /**
     * Assigning through any of these setters replaces the cached view, so later binds target the
     * assigned view instead of the inflated one.
     */
    var tvRichTextFromXml: LogisticRichTextView
        get() {
            if (richTextView == null) {
                richTextView = findViewById(R.id.ye6)
            }
            return richTextView!!
        }
        set(value) {
            richTextView = value
        }

    /**
     * This is a read-only alias of tvRichTextFromXml, used by setDefaultClickListener.
     */
    val textView: LogisticRichTextView
        get() = tvRichTextFromXml

    fun setDefaultClickListener(listener: (() -> Unit)) {
        // LogisticRichTextView.onTouchEvent calls this listener when a tap lands on no
        // ClickableSpan.
        textView.defaultClickListener = { listener() }
    }
    fun bindText(linkRichText: LinkRichText, margin: Rect? = null) {
        // A null margin sets all four margins to 0 rather than keeping the earlier values.
        tvRichTextFromXml.applyMargins(margin)
        bindIcon(actionIconFromXml, linkRichText.actionIcon)
        bindIcon(prefixIconFromXml, linkRichText.prefixIcon)
        bindIcon(suffixIconFromXml, linkRichText.suffixIcon)
        tvRichTextFromXml.setText(RichTextUtil.buildRichText(context, linkRichText))
    }
    fun bindIcon(imageView: SmartImageView, icon: Icon?) {
        if (icon == null) {
            imageView.hide()
        } else {
            // The size is applied only when both viewWidth and viewHeight are present, after
            // converting each through toPx. It is applied even if the view is hidden further down.
            icon.viewWidth?.let { width ->
                icon.viewHeight?.let { height ->
                    imageView.setSize(
                        width = toPx(width).toInt(),
                        height = toPx(height).toInt()
                    )
                }
            }
            // In dark mode iconDark is preferred, falling back to icon. In light mode only icon is
            // read, so an Icon that has only iconDark hides the view in light mode.
            val url = if (isDarkMode(context, null)) {
                icon.iconDark ?: icon.icon
            } else {
                icon.icon
            }
            if (url == null) {
                imageView.hide()
            } else {
                // A URL that toImageUrlModel cannot convert hides the view. Otherwise the view is
                // made visible before the load request targets it.
                url.toImageUrlModel()?.let { imageVideoModel ->
                    setViewVisibility(View.VISIBLE, imageView)
                    ImageLoader.instance.createRequest(imageVideoModel).target(imageView).loadImage()
                } ?: let {
                    imageView.hide()
                }
            }
        }
    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun bindRichTextTo(
            view: LogisticRichTextLayout,
            linkRichText: LinkRichText,
            daInfo: ThreeArgCallback? = null,
            isAddonUi: Boolean = false
        ) {
            // Unlike bindText, this path takes no margin, so the text margins are always reset to
            // 0.
            with(view) {
                tvRichTextFromXml.applyMargins(null)
                bindIcon(actionIconFromXml, linkRichText.actionIcon)
                bindIcon(prefixIconFromXml, linkRichText.prefixIcon)
                bindIcon(suffixIconFromXml, linkRichText.suffixIcon)

                val normalizeRichText = LinkRichText.normalize(linkRichText)

                val textView: TextView = tvRichTextFromXml
                val arguments = hashMapOf<String, ECRichTextAttribute>()
                // Each argument becomes an ECRichTextAttribute that carries both a text attribute
                // and an icon attribute. A null value gives null for both. When textRawColor is
                // present, its colors override the plain darkColor and color fields.
                normalizeRichText.arguments?.forEach { (key, value) ->
                    arguments[key] = ECRichTextAttribute(
                        value?.linkTextType,
                        value?.run {
                            TextAttribute(
                                text,
                                link,
                                null,
                                hasUnderscore,
                                hasStrike,
                                false,
                                CustomColor(textRawColor?.darkColor ?: darkColor, textRawColor?.color ?: color),
                                null,
                                null
                            )
                        },
                        value?.run {
                            IconAttribute(
                                Size(icon?.viewWidth, icon?.viewHeight),
                                RichTextIcon(icon?.icon, icon?.iconDark, icon?.link, null),
                                icon?.link,
                                null
                            )
                        },
                        null,
                        null,
                        null
                    )
                }
                // Icons are inlined as placeholders. A prefix icon turns template "A" into
                // "{{prefix_icon}}A", and a suffix icon appends "{{suffix_icon}}". Each
                // placeholder key maps to an icon attribute from IconRichTextFactory so the
                // renderer can substitute it.
                var temp = normalizeRichText.template
                normalizeRichText.prefixIcon?.let { icon ->
                    temp = "{{prefix_icon}}${temp}"
                    arguments["{{prefix_icon}}"] = IconRichTextFactory.fromIcon(icon)
                }
                normalizeRichText.suffixIcon?.let { icon ->
                    temp += "{{suffix_icon}}"
                    arguments["{{suffix_icon}}"] = IconRichTextFactory.fromIcon(icon)
                }
                // The base TextAttribute carries the link, colors and line limit for the whole
                // text. The daInfo from extraInfo travels in ECRichTextExtraInfo.
                val richText = ECRichText(
                    temp,
                    arguments,
                    TextAttribute(
                        null,
                        normalizeRichText.link,
                        null,
                        false,
                        false,
                        false,
                        CustomColor(
                            darkColor = normalizeRichText.darkTextColor,
                            color = normalizeRichText.textColor
                        ),
                        null,
                        normalizeRichText.lines
                    ),
                    null,
                    ECRichTextExtraInfo(normalizeRichText.extraInfo?.daInfo, null)
                )
                // The builder is tied to this TextView under a fixed string key. render must run
                // before getRichText reads the result.
                val textSpannableStringBuilder = RichTextBuilder(textView, "pdp_delivery_shipping_content")
                textSpannableStringBuilder.render(
                    richText = richText,
                    daInfo = daInfo,
                    isAddonUi = isAddonUi,
                )
                tvRichTextFromXml.text = textSpannableStringBuilder.getRichText()
                // maxLines and the end ellipsis are set only when lines is present. A null lines
                // leaves whatever maxLines the view already had.
                richText.textAttribute?.let {
                    it.lines?.let { lines ->
                        tvRichTextFromXml.maxLines = lines
                        tvRichTextFromXml.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
        }

        /**
         * This acts only when the layout params support margins. The start and end margins take
         * the Rect's left and right values.
         */
        private fun LogisticRichTextView.applyMargins(margin: Rect? = null) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = margin?.left ?: 0
                it.topMargin = margin?.top ?: 0
                it.marginEnd = margin?.right ?: 0
                it.bottomMargin = margin?.bottom ?: 0
            }
        }
    }

}
