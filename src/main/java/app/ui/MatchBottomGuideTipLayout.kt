/*
 * Shows a bottom guide tip bar whose content depends on the item type of the guide data. The
 * layout is inflated at construction, but child views are only looked up in onAttachedToWindow. If
 * bindData runs before attachment, those views are still null, and the safe calls skip their
 * updates. Header, Spacer and Loading types make the bar and its marquee visible and set an icon.
 * Header and Loading show the arrow and hide the tip button. Spacer shows the tip button with a
 * click handler and hides the arrow. Blank and Footer types leave the view unchanged.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS135S0400000_13
import kotlin.jvm.internal.AwS575S0100000_13

class MatchBottomGuideTipLayout(context: Context) : FrameLayout(context, null, 0), GuideView {
    /**
     * These stay null until onAttachedToWindow assigns them, so every use in bindData goes through
     * a safe call.
     */
    var iconView: AppCompatImageView? = null
    var marqueeView: MarqueeView? = null
    var arrowIcon: LiveIconView? = null
    var tipText: LoadingIconButton? = null

    init {
        ViewUtils.inflate(
            ViewUtils.layoutInflater(context),
            R.layout.h1k,
            this,
            true
        )
    }

    /**
     * Looks the children up again after super on every attach, so a re-attached view binds them
     * from the same inflated layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconView = findViewById(R.id.l6k)
        marqueeView = findViewById(R.id.zne)
        arrowIcon = findViewById(R.id.l3j)
        tipText = findViewById(R.id.cf2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Does nothing, so alpha requests from callers have no visible effect here.
     */
    override fun setBackgroundAlpha(alpha: Float) {
    }

    override fun bindData(
        guideData: BoosterEffectContext,
        onClick: AwS135S0400000_13?,
    ) {
        when (guideData.itemType) {
            BlankItemType,
            FooterItemType -> {
                // Nothing is shown for these types
            }

            HeaderItemType -> {
                // Keeps the visibility from before forcing VISIBLE, so animate gets both the old
                // and the new state. The marquee child below follows the same pattern.
                val visibility = visibility
                setVisibility(View.VISIBLE)
                animate(visibility, View.VISIBLE, this)
                marqueeView?.let { MarqueeView.setMarqueeText(it, SpannableStringBuilder(guideData.text)) }
                marqueeView?.let {
                    val visibility = it.visibility
                    it.setVisibility(View.VISIBLE)
                    animate(visibility, View.VISIBLE, it)
                }
                // The resource name is picked from host settings between two names, while the
                // Loading branch passes a fixed name.
                ImageLoader.loadImage(
                    aLDraweeView = iconView,
                    imageRes = ResourceConfig.pickByHostSetting(
                        "tiktok_live_watch_resource",
                        "tiktok_live_interaction_demand_1"
                    ),
                    cacheKey = "ttlive_match_item_card_guide_icon.png",
                )
                arrowIcon?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
                tipText?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }

            is SpacerItemType -> {
                val visibility = visibility
                setVisibility(View.VISIBLE)
                animate(visibility, View.VISIBLE, this)
                marqueeView?.let { MarqueeView.setMarqueeText(it, SpannableStringBuilder(guideData.text)) }
                marqueeView?.let {
                    val visibility = it.visibility
                    it.setVisibility(View.VISIBLE)
                    animate(visibility, View.VISIBLE, it)
                }
                // The icon is only made visible and loaded when the data has an icon resource.
                // Otherwise the icon view keeps whatever state it had from an earlier bind.
                guideData.iconRes?.let {
                    iconView?.let {
                        ViewUtils.setImageVisibility(
                            it,
                            View.VISIBLE
                        )
                    }
                    Logger.info(
                        "MatchBottomGuideTipLayout",
                        "updateBottomConfig: leftIconRes is not null"
                    )
                    ImageLoader2.getInstance().load(guideData.iconRes).into(iconView)
                }
                // Uses the default string resource when the operate text is null or empty.
                if (isNotNullOrEmpty(guideData.guideData?.operateText)) {
                    tipText?.setText(guideData.guideData?.operateText)
                } else {
                    tipText?.setText(DisplayUtils.getStringResource(R.string.o8b))
                }

                arrowIcon?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                tipText?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                tipText?.let {
                    // setThrottledClick gets a 500 ms interval and a wrapper holding the caller's
                    // onClick, which may be null, plus the constant 682.
                    setThrottledClick(500L, it, AwS575S0100000_13(onClick, 682))
                }
            }

            is LoadingItemType -> {
                val visibility = visibility
                setVisibility(View.VISIBLE)
                animate(visibility, View.VISIBLE, this)
                marqueeView?.let { MarqueeView.setMarqueeText(it, SpannableStringBuilder(guideData.text)) }
                marqueeView?.let {
                    val visibility = it.visibility
                    it.setVisibility(View.VISIBLE)
                    animate(visibility, View.VISIBLE, it)
                }
                // Sets the icon to a 24 dp square, and toInt truncates the pixel value, so a
                // conversion to 63.0 or 63.9 px both give 63.
                val dpToPx = DisplayUtils.dpToPx(24f).toInt()
                iconView?.let { setSize(dpToPx, dpToPx, it) }
                ImageLoader.loadImage(
                    iconView,
                    "tiktok_live_interaction_demand_1",
                    "ttlive_match_item_icy_clash_bottom_guide_icon.png",
                )
                arrowIcon?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
                tipText?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }
        }
    }
}
