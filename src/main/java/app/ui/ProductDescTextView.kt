/*
 * A custom ConstraintLayout renders one description text entry, and its type string selects title,
 * text, sub_title, ol or ul styling. bindData first resets shared padding. The type branch then
 * picks font, color, list-marker views and padding by looking at neighbouring items from getItem.
 * After that it sets the text from the first available source, then adjusts line spacing, the
 * bottom margin and the view_more row. isImproveEnabled switches between two spacing schemes; one
 * of them moves bottom gaps into applyBottomSpacing and applyPadding. The steps run in order, so
 * later padding and margin calls override earlier ones.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOptV2
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.tiktok.lite.R
import pdpstyle.MonitorBridgeBase

class ProductDescTextView : ConstraintLayout {

    @JvmField
    var root: ProductDescTextView = this

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Inflates the layout into this view at construction; root then refers to this same view.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.aq6, this, true)
        root = this
    }

    fun bindData(
        k: ProductTextVO,
        index: Int,
        bridge: MonitorBridgeBase,
        dialogHost: DialogHost,
        getItem: (Int) -> Any?,
    ) {
        // 16dp in pixels, used wherever an image card, a video or the end of the list borders this
        // entry.
        val padValue = DimenUtils.toPx(16.toDp())
        setLeftRightPadding(this.root, false)
        this.root.context.setDarkMode(null)
        // zfe's padding is zeroed on every bind, before any type branch runs.
        this.root.findViewById<View>(R.id.zfe).setPadding(0, 0, 0, 0)

        val textView = root.findViewById<TuxTextView>(R.id.text)

        this.root.findViewById<View>(R.id.text).textAlignment = 5
        // A type outside the five handled strings skips styling and padding here but still gets
        // the text, spacing and view_more handling below.
        when (k.type) {

            "title" -> {
                textView.setTuxFont(bridge.titleFont)
                // Bottom padding is textPaddingBottomWithText when a text item follows and
                // titlePaddingBottom otherwise; top padding is always titlePaddingTop.
                when (val item = getItem(index + 1)) {
                    is ProductTextVO if item.type == "text" -> {
                        this.root.setPadding(
                            this.root.paddingLeft,
                            bridge.titlePaddingTop().toInt(),
                            this.root.paddingRight,
                            bridge.textPaddingBottomWithText().toInt()
                        )
                    }

                    else -> this.root.setPadding(
                        root.paddingLeft,
                        bridge.titlePaddingTop().toInt(),
                        root.paddingRight,
                        bridge.titlePaddingBottom().toInt(),
                    )
                }

                // The exposure element is named desc_text_ plus the type, so a title reports
                // desc_text_title.
                this.root.bindExposure(
                    ExposureParams(),
                    { extraParams["exposure_element"] = "desc_text_${k.type}" },
                    { extraParams["pdp_desc_show"] = k.type }
                )
                // title, text and sub_title pass 8 for fq9, while ol and ul pass 0 and then set
                // list margins on it.
                ViewUtils.setFrameLayoutVisibility(8, root.findViewById<FrameLayout>(R.id.fq9))
                bridge.applyTitleSpacing()
                textView.setTextColorRes(R.attr.a0r)
                if (isImproveEnabled()) {
                    this.root.applyPadding(paddingBottom = 0)
                }
            }

            "text" -> {
                textView.setTuxFont(bridge.bodyFont)
                bridge.applyBodyStyle()
                textView.setTextColorRes(R.attr.a0r)
                // TextView's lineHeight setter exists from API 28, so older devices keep the
                // default. Improve mode relies on the line spacing set further down instead.
                if (!isImproveEnabled() && Build.VERSION.SDK_INT >= 28) {
                    bridge.lineHeight()
                        ?.let { p1 -> root.findViewById<AppCompatTextView>(R.id.text).lineHeight = p1.toInt() }
                }

                val nextItem = getItem(index + 1)
                val previousItem = getItem(index - 1)
                // Both paddings start at defaultPadding, and the neighbour checks below then clear
                // or replace them in order.
                var itemPaddingTop = bridge.defaultPadding().toInt()
                var itemPaddingBottom = bridge.defaultPadding().toInt()
                // Rich text drops only two paddings: the bottom before a title, and the top after
                // a sub_title. The top is dropped only while EcomSeaPdpFirstScreenOptV2 is off.
                if (k.richText != null) {
                    if (nextItem is ProductTextVO && nextItem.type == "title") {
                        itemPaddingBottom = 0
                    }
                    if (previousItem is ProductTextVO && previousItem.type == "sub_title") {
                        if (!EcomSeaPdpFirstScreenOptV2.isEnabled()) {
                            itemPaddingTop = 0
                        }
                    }
                } else {
                    // Plain text drops padding toward adjacent text. For example, text between two
                    // text items gets 0 top and 0 bottom, so the paragraphs sit flush.
                    if (nextItem is ProductTextVO && (nextItem.type == "text" || nextItem.type == "title")) {
                        itemPaddingBottom = 0
                    }
                    if (previousItem is ProductTextVO && (previousItem.type == "text" || previousItem.type == "sub_title")) {
                        itemPaddingTop = 0
                    }
                }

                // These checks run last and win. Text after an image card or video gets 16dp on
                // top. Text before one, or as the last item, gets 16dp below.
                if (previousItem is ImageCardItem || previousItem is ProductVideoVO) {
                    itemPaddingTop = padValue
                }

                if (nextItem is ImageCardItem || nextItem is ProductVideoVO || nextItem == null) {
                    itemPaddingBottom = padValue
                }

                this.root.setPadding(
                    this.root.paddingLeft,
                    itemPaddingTop,
                    this.root.paddingRight,
                    itemPaddingBottom
                )
                ViewUtils.setViewVisibility(8, this.root.findViewById<View>(R.id.fq9))
                // Runs after setPadding, so in improve mode its reset of top and bottom padding to
                // 0 is what remains.
                applyBottomSpacing(bridge, nextItem)
            }

            "sub_title" -> {
                textView.setTuxFont(bridge.subTitleFont)
                textView.setTextColorRes(bridge.subTitleColorRes())
                ViewUtils.setFrameLayoutVisibility(8, root.findViewById<FrameLayout>(R.id.fq9))

                val bottomPadding = bridge.subTitleBottomPadding().toInt()
                val previousItem = getItem(index - 1)
                // Top padding is 0 after a title or a SecondCellType, and 32dp after an image
                // card. Otherwise it is subTitleTopPadding, while the bottom is always
                // subTitleBottomPadding.
                val topPadding = if (previousItem is ProductTextVO && previousItem.type == "title") {
                    0
                } else if (previousItem is SecondCellType) {
                    0
                } else if (previousItem is ImageCardItem) {
                    when ("image") {
                        "image" -> DimenUtils.toPx(32.toDp())
                        else -> bridge.subTitleTopPadding().toInt()
                    }
                } else {
                    bridge.subTitleTopPadding().toInt()
                }
                root.setPadding(
                    this.root.paddingLeft,
                    topPadding,
                    this.root.paddingRight,
                    bottomPadding
                )

                // The divider exposure is bound only when showDivider is set.
                if (k.showDivider) {
                    root.bindExposure(
                        ExposureParams(),
                        { extraParams["exposure_element"] = "desc_sub_title_tag" },
                        { extraParams["pdp_desc_show_divider"] = "1" }
                    )
                }

                // Improve mode passes subTitleMargin through applyPadding and then sets the view's
                // own top and bottom padding to 0.
                if (isImproveEnabled()) {
                    this.root.applyPadding(paddingBottom = bridge.subTitleMargin().toInt())
                    this.root.setPadding(this.root.paddingLeft, 0, this.root.paddingRight, 0)
                }
            }

            "ol" -> {
                textView.setTuxFont(bridge.bodyFont)
                val context = textView.context
                bridge.applyBodyStyle()
                textView.setTextColor(
                    resolveAttr(
                        R.attr.a0r,
                        context
                    )
                )

                if (!isImproveEnabled() && Build.VERSION.SDK_INT >= 28) {
                    bridge.lineHeight()
                        ?.let { p1 -> root.findViewById<AppCompatTextView>(R.id.text).lineHeight = p1.toInt() }
                }

                // ol and ul pass opposite visibility values for zu_ and ozk, and only ol writes
                // text into ozk.
                ViewUtils.setFrameLayoutVisibility(0, this.root.findViewById<FrameLayout>(R.id.fq9))
                ViewUtils.setViewVisibility(8, this.root.findViewById<View>(R.id.zu_))
                ViewUtils.setTuxTextViewVisibility(this.root.findViewById<TuxTextView>(R.id.ozk), 0)

                // The label gets a trailing period, so label 3 shows as "3.".
                val itemText = "${k.label}."
                this.root.findViewById<TextView>(R.id.ozk).text = itemText

                // List items keep defaultPadding, except 16dp next to an image card or video, or
                // below the last item. Unlike plain text, adjacent list items are not merged.
                var itemPaddingTop = bridge.defaultPadding().toInt()
                var itemPaddingBottom = bridge.defaultPadding().toInt()
                val previousItem = getItem(index - 1)
                val nextItem = getItem(index + 1)
                if (previousItem is ImageCardItem || previousItem is ProductVideoVO) {
                    itemPaddingTop = padValue
                }
                if (nextItem is ImageCardItem || nextItem is ProductVideoVO || nextItem == null) {
                    itemPaddingBottom = padValue
                }

                // List margins on fq9 are applied only when the bridge returns a value; null
                // leaves the current margin as it is.
                bridge.listStart()
                    ?.let { p1 -> setMarginStart(root.findViewById<View>(R.id.fq9), p1.toInt()) }
                bridge.listEnd()
                    ?.let { p1 -> setMarginEnd(p1.toInt(), root.findViewById<View>(R.id.fq9)) }

                this.root.setPadding(
                    this.root.paddingLeft,
                    itemPaddingTop,
                    this.root.paddingRight,
                    itemPaddingBottom
                )

                applyBottomSpacing(bridge, nextItem)

            }

            "ul" -> {
                textView.setTuxFont(bridge.bodyFont)
                val context = textView.context
                bridge.applyBodyStyle()
                textView.setTextColor(
                    resolveAttr(
                        R.attr.a0r,
                        context,
                    )
                )

                if (!isImproveEnabled() && Build.VERSION.SDK_INT >= 28) {
                    bridge.lineHeight()
                        ?.let { p1 -> root.findViewById<AppCompatTextView>(R.id.text).lineHeight = p1.toInt() }
                }

                ViewUtils.setFrameLayoutVisibility(0, root.findViewById<FrameLayout>(R.id.fq9))
                ViewUtils.setViewVisibility(0, root.findViewById<View>(R.id.zu_))
                ViewUtils.setTuxTextViewVisibility(root.findViewById<TuxTextView>(R.id.ozk), 8)

                var topPadding = bridge.defaultPadding().toInt()
                var bottomPadding = bridge.defaultPadding().toInt()

                val previousItem = getItem(index - 1)
                val nextItem = getItem(index + 1)
                if (previousItem is ImageCardItem || previousItem is ProductVideoVO) {
                    topPadding = padValue
                }

                if (nextItem is ImageCardItem || nextItem is ProductVideoVO || nextItem == null) {
                    bottomPadding = padValue
                }

                bridge.listStart()
                    ?.let { p1 -> setMarginStart(root.findViewById<View>(R.id.fq9), p1.toInt()) }
                bridge.listEnd()
                    ?.let { p1 -> setMarginEnd(p1.toInt(), root.findViewById<View>(R.id.fq9)) }

                this.root.setPadding(
                    this.root.paddingLeft,
                    topPadding,
                    this.root.paddingRight,
                    bottomPadding
                )

                applyBottomSpacing(bridge, nextItem)
            }
        }

        // Text source precedence: richText rendered by RichTextBuilder, then linkRichText
        // converted by RichTextUtil, then plain text, then the textRes string.
        if (k.richText != null) {
            val descRichTextBuilder = RichTextBuilder(
                root.findViewById(R.id.text),
                "description"
            )

            descRichTextBuilder.render(k.richText)

            this.root.findViewById<TextView>(R.id.text).text = descRichTextBuilder.result
        } else if (k.linkRichText != null) {
            this.root.findViewById<TextView>(R.id.text).text = RichTextUtil.toSpanned(
                k.linkRichText!!,
                this.root.context
            )
        } else {
            // With no source set, the TextView gets null, which shows empty text rather than
            // keeping text from an earlier bind.
            val textFromResource = when {
                k.text != null -> k.text
                k.textRes != null -> textView.context.getString(k.textRes!!)
                else -> null
            }
            this.root.findViewById<TextView>(R.id.text).text = textFromResource
        }

        if (isImproveEnabled()) {
            // setLineSpacing takes an added amount, then a multiplier. Body types use the bridge's
            // lineSpacing as the multiplier, so 1.5 gives one and a half lines, and other types
            // reset to 1. A null lineSpacing leaves the spacing untouched.
            if (k.type == "text" || k.type == "ul" || k.type == "ol") {
                bridge.lineSpacing()?.let { p1 ->
                    root
                        .findViewById<TextView>(R.id.text)
                        .setLineSpacing(0f, p1)
                }
            } else {
                root
                    .findViewById<TextView>(R.id.text)
                    .setLineSpacing(0f, 1f)
            }
        }

        val nextItem = getItem(index + 1)
        // Unless a FieldTagUtil follows, the bottom is set here after the type branch. Improve
        // mode clears the margin and pads 16dp; otherwise it sets a 24dp margin.
        if (nextItem == null || nextItem !is FieldTagUtil) {
            if (isImproveEnabled()) {
                this.root.applyMargin(bottom = 0)
                this.root.applyPadding(paddingBottom = padValue)
            } else {
                this.root.applyMargin(bottom = DimenUtils.toPx(24.toDp()))
            }
        }

        // Unlike ProductDescImageView, no flag guards this exposure binding, so it is bound again
        // on every bind that has showViewMore.
        if (k.showViewMore) {
            root.findViewById<View>(R.id.view_more).showView()
            root.findViewById<TextView>(R.id.view_more_text).text = root.context.getString(bridge.viewMoreTextRes())
            root.findViewById<TuxTextView>(R.id.view_more_text).setTextColorRes(bridge.viewMoreTextColorRes())
            root.findViewById<TuxIconView>(R.id.view_more_icon).setTintColorRes(bridge.viewMoreIconColorRes())
            root.findViewById<View>(R.id.view_more).bindExposure(
                ExposureParams(),
                { extraParams["view_more_show"] = "1" },
                { extraParams["exposure_element"] = "view_more" }
            )
            // The click action is bound inside the posted block, only after refreshMore runs.
            root.findViewById<View>(R.id.view_more).postWithLifecycle {
                dialogHost.refreshMore()
                root.findViewById<View>(R.id.view_more).bindAction(ActionParams()) {
                    extraParams["action_type"] = "click"
                }
            }
        } else {
            root.findViewById<View>(R.id.view_more).hideView()
        }

    }

    /**
     * Improve mode only: sets the bottom gap for text, ol and ul. It is paragraphGap before a text
     * item and imageGap before a ul or ol item. Anything else, including null, also gets
     * paragraphGap. The gap goes through applyPadding, and root's own top and bottom padding are
     * then set to 0, replacing what the type branch set.
     */
    fun applyBottomSpacing(bridge: MonitorBridgeBase, nextItem: Any?) {
        if (isImproveEnabled()) {
            val paddingBottom = when (nextItem) {
                is ProductTextVO if nextItem.type == "text" -> bridge.paragraphGap()
                is ProductTextVO if nextItem.type == "ul" || nextItem.type == "ol" -> bridge.imageGap()
                is ImageCardItem if "image" == "image" -> bridge.paragraphGap()
                else -> bridge.paragraphGap()
            }
            this.root.applyPadding(paddingBottom = paddingBottom.toInt())
            this.root.setPadding(
                this.root.paddingLeft,
                0,
                this.root.paddingRight,
                0,
            )
        }
    }
}
