/*
 * Horizontal promotion label with an optional icon, a text tag and an optional extra tag.
 * updatePromotion applies a whole style in one pass. It clears the icon and the background before
 * applying them again, so the same view can be bound to a new style. The extra tag is created
 * lazily and inserted the first time a style carries extra text. The single-part setters are also
 * used by updatePromotion.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.IconSize

class PromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: SmartImageView = SmartImageView(context)

    private val tagView: TuxTextView = TuxTextView(context, null, 6, 0).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Calling indexOfChild in updatePromotion already creates this view, even when the style has
     * no extra text.
     */
    private val extraTag: TuxTextView by lazy {
        TuxTextView(context, null, 6, 0).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }


    init {
        orientation = HORIZONTAL
        addView(
            iconView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.CENTER_VERTICAL }
        )
        addView(
            tagView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.CENTER_VERTICAL }
        )
    }


    fun updatePromotion(promotionStyle: PromotionStyle) {
        Logger.api("update promotion")
        // A per-side padding wins over horizontalPadding. For example, a null startPadding with a
        // horizontalPadding of 6 gives 6 dp converted to pixels.
        val paddingStart =
            DimensionUtils.toPixelSize(DpConverter.toPx((promotionStyle.startPadding ?: promotionStyle.horizontalPadding)))
        val paddingEnd =
            DimensionUtils.toPixelSize(DpConverter.toPx((promotionStyle.endPadding ?: promotionStyle.horizontalPadding)))

        setPadding(paddingStart, 0, paddingEnd, 0)

        iconView.setEndMargin(DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.iconMargin)))

        //clear icon
        bindIcon(null, null, promotionStyle.iconSize, false)

        //set icon
        promotionStyle.image?.apply {
            // When hideIcon is set, the icon stays hidden by the clearing call above, even if an
            // image is present.
            if (!promotionStyle.hideIcon) {
                bindIcon(urls, uri, promotionStyle.iconSize, promotionStyle.mirrorIcon)
            }
        }

        //set text
        promotionStyle.promotionText?.apply {
            // Without promotionText the tag keeps the text, font and color from the previous call.
            setTagText(text)
            setTagFont(tuxFont)
            setTagColor(textColor)
        }


        // Once added, the extra tag stays a child. On a rebind it is hidden first and shown again
        // only if the new style has extra text. Its position and margin therefore come from the
        // first style that added it.
        val hadAddAwardView = indexOfChild(extraTag) != -1
        if (hadAddAwardView) {
            setExtraTagText(null)
        }
        // add extra tag
        promotionStyle.extraTagText?.apply {
            if (!hadAddAwardView) {
                // Position 1 inserts the extra tag at index 1, between icon and tag; any other
                // value inserts it at index 2, after the tag.
                addView(
                    extraTag,
                    if (promotionStyle.extraTagPosition == 1) 1 else 2,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { gravity = Gravity.CENTER_VERTICAL }
                )
                // The end margin goes on whichever tag comes first, which spaces it from the other
                // tag.
                if (promotionStyle.extraTagPosition == 1) {
                    extraTag.setEndMargin(DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.iconMargin)))
                } else {
                    tagView.setEndMargin(DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.iconMargin)))
                }
            }
            setExtraTagText(text)
            setExtraTagFont(tuxFont)
            setExtraTagColor(textColor)
        }
        // clear all background
        background = null
        //set background
        promotionStyle.promotionBg?.let { bg ->
            val r = DimensionUtils.toPixelSize(DpConverter.toPx(bg.radius)).toFloat()
            // All four corners share one radius, taken from bg.radius in dp; a missing color
            // leaves that builder field unset.
            background = GradientDrawableBuilder().apply {
                bg.strokeColor?.let {
                    strokeColor = it
                }
                strokeWidth = DpUtils.toDpInt(bg.strokeWidth)
                bg.bgColor?.let {
                    backgroundColor = it
                }
                bottomLeftRadius = r
                bottomRightRadius = r
                topLeftRadius = r
                topRightRadius = r
            }.build(context)
        }
        //set promotionStyle height
        if (promotionStyle.height > 0) {
            // A height of 0 or less leaves the current height as it is. Existing params are edited
            // in place; otherwise new margin params with a wrap-content width are set.
            layoutParams?.apply {
                this.height = DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.height))
                requestLayout()
            } ?: run {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.height))
                )
            }
        }
    }

    fun setExtraTagText(extraTagText: String?) {
        // Null or empty text only hides the extra tag; its old text stays set.
        if (extraTagText.isNullOrEmpty()) {
            extraTag.setViewVisibility(View.GONE)
        } else {
            extraTag.setViewVisibility(View.VISIBLE)
            extraTag.text = extraTagText
        }
    }

    fun setExtraTagFont(tuxFont: Int) {
        extraTag.tuxFont = tuxFont
    }

    fun setExtraTagColor(textColor: Int) {
        extraTag.setTextColor(textColor)
    }

    fun setTagText(text: String?) {
        tagView.text = text
    }


    fun setTagFont(tuxFont: Int) {
        tagView.tuxFont = tuxFont
    }

    fun setTagColor(textColor: Int) {
        tagView.setTextColor(textColor)
    }

    fun bindIcon(urls: List<String>?, tosUri: String?, iconSize: IconSize?, mirrorIcon: Boolean) {
        iconSize?.apply {
            // iconView was added in init, so its layout params are present here; only the size
            // parts that are given change.
            val layoutParams = iconView.layoutParams
            width?.apply {
                layoutParams.width = DimensionUtils.toPixelSize(DpConverter.toPx(this))
            }
            height?.apply {
                layoutParams.height = DimensionUtils.toPixelSize(DpConverter.toPx(this))
            }
        }
        // Rotation goes back to 0 when not mirroring, so a view rebound from a mirrored RTL style
        // is restored.
        if (mirrorIcon && RtlUtils.isRtl()) {
            iconView.rotate(180F)
        } else {
            iconView.rotate(0F)
        }
        // urls take precedence over tosUri. Either way the image is requested at 12 dp square,
        // whatever iconSize says. With neither, the icon is hidden.
        if (urls != null) {
            ImageLoader.with(UrlModel(UrlList.toUrlList(urls, ImageScene.LIVE_POP_CARD_LABEL_ICON))).apply {
                targetView = iconView
                width = DimensionUtils.toPixelSize(DpConverter.toPx(12))
                height = DimensionUtils.toPixelSize(DpConverter.toPx(12))
            }.load()
            ViewUtils.setVisibility(View.VISIBLE, iconView)
        } else if (tosUri != null) {
            ImageLoader.with(tosUri).apply {
                targetView = iconView
                width = DimensionUtils.toPixelSize(DpConverter.toPx(12))
                height = DimensionUtils.toPixelSize(DpConverter.toPx(12))
            }.load()
            ViewUtils.setVisibility(View.VISIBLE, iconView)
        } else {
            ViewUtils.setVisibility(View.GONE, iconView)
        }
    }

    companion object {

        /**
         * Only LinearLayout params change; other or missing params make this a no-op, and no
         * layout is requested here.
         */
        @JvmStatic
        fun View.setEndMargin(endMargin: Int) {
            layoutParams?.let { lp ->
                if (lp is LinearLayout.LayoutParams) {
                    lp.marginEnd = endMargin
                }
            }
        }

    }

}
