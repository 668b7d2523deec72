/*
 * Builds the live preview card view for a cell request. It inflates the layout, tags the container
 * and loads a fixed cover image. It then paints a themed gradient background, places the enter
 * icon from feature-flag offsets, and shrinks fonts and cover margins on narrow screens.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

internal class LivePreviewViewFactory : (CellRequestParams<Any?>) -> View {

    override fun invoke(params: CellRequestParams<Any?>): View {
        val cardView = params.inflater.inflate(R.layout.item_feed_live_preview, params.parent, false)
        val bubbleView = cardView.findViewById<TuxButton>(R.id.live_container)
        bubbleView.setOnVariantChangedListener { displayedVariant: ButtonVariant? -> }
        bubbleView.setTag(R.id.placeholder_cover, true)
        val coverRequest = ImageLoader.load("https://cdn.example/obj/cover_img.png")
        coverRequest.targetView = cardView.findViewById(R.id.cover)
        coverRequest.display()
        val bgColor0 = resolveAttr(R.attr.liveCoverGradientEndColor, cardView.context)
        val bgColor1 = resolveAttr(R.attr.liveCoverGradientStartColor, cardView.context)
        // The gradient is applied only when both theme attributes resolve; otherwise the inflated
        // background stays. The start color comes first in the list.
        if (bgColor0 != null && bgColor1 != null) {
            cardView.findViewById<View>(R.id.live_drawable_view).background = GradientDrawableBuilder {
                cornerRadius = 12.dp
                colors = listOf(bgColor1, bgColor0)
            }.build(params.context)
        }
        // The margin is the max slide length converted with px, minus playerOffsetPx, plus 17 dp
        // converted with px. For example, px terms of 120 and 34 with an offset of 30 give 124.
        val bottomMargin = px(FeatureFlags.playerSlideMaxLength.dp) - FeatureFlags.playerOffsetPx + px(17f.dp)
        val icon = cardView.findViewById<View>(R.id.enter_icon)
        // Only margin-capable params are changed; any other params type leaves the icon as
        // inflated.
        when(val layoutParams = icon.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
                cardView.findViewById<TuxIconView>(R.id.enter_icon).applyMarginsToIcon(layoutParams)
            }
        }
        // Screens at most as wide as px(720.dp) get the smaller font styles and 36 dp side margins
        // on the cover image.
        if (cardView.context.getScreenWidth() <= px(720.dp)) {
            cardView.findViewById<TuxTextView>(R.id.live_status_text).setTuxFont(61)
            cardView.findViewById<TuxTextView>(R.id.live_title_text).setTuxFont(103)
            when (val cL = cardView.findViewById<View>(R.id.live_cover_img).layoutParams) {
                is ViewGroup.MarginLayoutParams -> {
                    cL.marginStart = px(36.dp)
                    cL.marginEnd = px(36.dp)
                    cardView.findViewById<SmartImageView>(R.id.live_cover_img).applyMarginsToImage(cL)
                }
            }
        }
        return cardView
    }
}
