/*
 * Shows the goal-gift banner: a title from the banner's text pattern, a left icon, and a progress
 * count with the current value tinted. The layout is inflated and its three child views are looked
 * up once in init, and both bind methods use those fields. setupLayout fills the title, icon and
 * click handling, while bindProgress only rewrites the count and can send a show event.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS385S0200000_26
import java.util.Locale

internal class GoalGiftBannerView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0), BlockableView {

    private val titleText: ScalableTextView2
    private val countText: ScalableTextView2
    private val iconView: AutoRtlImageView

    /**
     * Inflation must run before the lookups, because the three ids are searched within the layout
     * just added to this frame.
     */
    init {
        inflate(context, R.layout.gna, this)
        titleText = findViewById(R.id.yc3)
        countText = findViewById(R.id.ydu)
        iconView = findViewById(R.id.kr1)
    }

    override fun isBlockable(): Boolean {
        return false
    }

    fun bindProgress(current: Long, target: Long, force: Boolean) {
        val isRtl = DisplayUtils3.isRtl()

        // A span that cannot be applied leaves the count unstyled.
        val text = if (isRtl) {
            ViewUtils5.formatText(Locale.US, "%d/%d", target, current).let {
                SpannableString(it).apply {
                    // Falls back to 0 when the theme attribute does not resolve to a color.
                    val highlightColor = ThemeAttrResolver2.resolveColor(R.attr.n_, context) ?: 0
                    val span = ForegroundColorSpan(highlightColor)
                    // This skips the target digits and the slash, so the tint covers the current
                    // count. For current 3 and target 10 the text is 10/3, start is 3 and end is
                    // 4.
                    val start = target.toString().length + 1
                    val end = this.toString().length
                    runCatching {
                        setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } else {
            SpannableString(ViewUtils5.formatText(Locale.US, "%d/%d", current, target)).apply {
                val highlightColor = ThemeAttrResolver2.resolveColor(R.attr.n_, context) ?: 0
                val span = ForegroundColorSpan(highlightColor)
                // Here the current count comes first, so the tint starts at 0. Current 3 and
                // target 10 give 3/10 and a span over 0 to 1.
                val end = current.toString().length
                runCatching {
                    setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        countText.text = text
        if (force) {
            LiveEventFactory.createEvent("livesdk_gift_goal_gift_banner_show").apply {
                setChannelGlobals()
                GoalEventUtils.putBannerText(this, text.toString())
            }.send()
        }
    }

    fun setupLayout(banner: GiftPanelBanner?) {
        // A cached pattern is used only when it has text. Otherwise the banner's default pattern
        // is used, or an empty string when the banner or its text is null.
        val contentText = TextPatternCache.instance().getPattern(banner?.displayText?.key)
            ?.takeIf(::hasText)
            ?: banner?.displayText?.defaultPattern.orEmpty()
        if (contentText != titleText.text) {
            titleText.text = contentText
        }

        // Measured sizes are 0 until the icon has been through a measure pass.
        iconView.bindIcon(banner?.leftIcon, iconView.measuredWidth, iconView.measuredHeight)

        val listener = AwS385S0200000_26(banner, this, 30)
        throttleClick(500L, this, listener)
    }
}
