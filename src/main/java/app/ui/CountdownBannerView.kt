/*
 * Shows a countdown banner whose timer text and prefix follow tick callbacks. bind stores the
 * countdown data and key and applies color and weight once. onTick then picks the active UI config
 * through CountdownFormatter, rewrites the timer text only when it changes, and switches between a
 * plain prefix view and a rich-text one when the config changes. The constructor must inflate the
 * layout before reading the three child views, and lastConfig keeps the prefix from being rebound
 * on every tick.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerCountdown
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CountdownUiTypeConfig
import com.ss.android.ugc.tiktok.lite.R

class CountdownBannerView : FrameLayout, TimeTickListener {
    /**
     * Looks the child up once and caches it; if the inflated layout lacks the id the field stays
     * null and the lookup is retried on the next read.
     */
    var countdownPrefixTextFromXml: LinkRichTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.eps)
            }
            return field
        }
    var countdownPrefixTextV2FromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ept)
            }
            return field
        }
    var countdownTextFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.eq0)
            }
            return field
        }

    /**
     * Set once in the constructor from the lazy getters; the !! there throws if the layout is
     * missing any of the three views.
     */
    val prefixText: LinkRichTextView
    val prefixTextV2: TuxTextView
    val countdownText: TuxTextView

    /**
     * Null until bind is called, and onTick does nothing while it is null.
     */
    var countdownData: BannerCountdown? = null
    var lastConfig: CountdownUiTypeConfig? = null
    var countdownKey: String = ""

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 4)
    // i is a default-argument mask; bit 2 drops the attribute set
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context, if ((i and 2) != 0) null else attributeSet, 0
    ) {
        // Inflation must come first, because the getters below search the children it attaches to
        // this view.
        PdpLayoutInflater.inflateLayout(context, R.layout.ax6, this, true)
        prefixText = countdownPrefixTextFromXml!!
        prefixTextV2 = countdownPrefixTextV2FromXml!!
        countdownText = countdownTextFromXml!!
    }

    fun bind(dd: BannerCountdown, countdownKey: String) {
        countdownData = dd
        this.countdownKey = countdownKey

        // Without a color entry the timer text keeps whatever color it already had.
        dd.countdownColor?.let {
            var colorStr = if (DarkModeChecker2.isDarkMode(context, null)) {
                it.darkColor
            } else {
                it.color
            }

            try {
                // A value without a leading hash gets one added, so "FF0000" is parsed as
                // "#FF0000"; any string parseColor rejects throws, and the empty catch leaves the
                // current color.
                val color = if (!colorStr.isNullOrEmpty() && colorStr[0] != '#') {
                    Color.parseColor("#".plus(colorStr))
                } else {
                    Color.parseColor(colorStr)
                }
                countdownText.setTextColor(color)
            } catch (th: Exception) {
            }
        }
        val it1 = dd.countdownIsBold
        // Weight is applied on every bind, so a later bind with the flag false turns bold off
        // again.
        val defaultFromStyle = Typeface.defaultFromStyle(if (it1) 1 else 0)
        countdownText.setTypeface(defaultFromStyle)
    }
    override fun onTick(milliSecondsUntilFinished: Long) {
        val dd = countdownData ?: return
        // A zero tick is skipped, so the last shown text stays on screen when the timer ends.
        if (0L == milliSecondsUntilFinished) return

        val uiConfig = CountdownFormatter.findActiveConfig(dd, milliSecondsUntilFinished)
        val str = CountdownFormatter.formatCountdown(countdownKey, uiConfig, context)
        // Compares first so identical text is not set again on every tick.
        if(str != countdownText.text.toString()) countdownText.text = str

        // Prefix views are rebound only when the config changes; lastConfig is set only after a
        // prefix is bound, so a config with neither rich nor plain text is checked again on the
        // next tick and leaves the prefix views as they were.
        if (uiConfig != lastConfig && uiConfig != null) {
            val richText = uiConfig.countdownTextECRichText
            if (richText != null) {
                prefixText.hideView()
                prefixTextV2.showView()

                RichTextViews.bindRichTextV2(prefixTextV2, richText, "CountDownWithPrefixView", null)
                prefixTextV2.setGravity(8388613)
                lastConfig = uiConfig
            } else if (uiConfig.countdownText != null) {
                prefixText.showView()
                prefixTextV2.hideView()

                prefixText.bindPlainText(uiConfig.countdownText)
                prefixText.setGravity(8388613)
                lastConfig = uiConfig
                return
            }
        }
    }
}
