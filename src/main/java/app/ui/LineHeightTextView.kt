/*
 * Text view that layers auto-sizing, line-height spans and optional selection blocking over its
 * base class. setLooseText picks a span line height from a per-language settings chart and the
 * text size; setText wraps the text and replaces its paragraph-spacing or minimum-line-height
 * spans with one span over the whole text. applyAutoSize switches the AutoSizeHelper from
 * minTextSize and maxTextSize and re-sends the text; layout, measure and text-change overrides
 * touch the helper only while auto-size is on. When the feature flag and
 * shouldBlockSystemSelectionActionMode are both set, action modes are refused and only touches on
 * clickable spans reach the base class.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.ActionMode
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.settings.PhotoModeLineHeightConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

open class LineHeightTextView(context: Context, attrs: AttributeSet?) :
        BaseTuxTextView(context, attrs, R.attr.yd), SelectionActionModeBlocker {

    /**
     * Pixel line height for the span setText adds; at 0 or below setText adds no span.
     */
    private var spanLineHeight = 0

    private val maxTextSize: Int = -1
    var minTextSize: Int = -1
    private var autoSizeEnabled: Boolean = false
    private val autoSizeHelper by lazy {
        AutoSizeHelper(this as TextView)
    }

    /**
     * Becomes true once setText falls back to spanLineHeight for a MinLineHeightSpan, and from
     * then on existing MinLineHeightSpans are no longer reused.
     */
    private var ignoreLineSpans: Boolean = false

    override var shouldBlockSystemSelectionActionMode: Boolean = false

    /**
     * Compared lowercase with en, so EN matches but en-US does not.
     */
    private var languageTag: String? = ""

    init {
        // Reads minTextSize, -1 when the attribute is absent, and the font index, recycling the
        // array after both reads.
        val a = context.obtainStyledAttributes(attrs, styleable.TuxTextView, R.attr.yd, 0)

        minTextSize = a.getDimensionPixelSize(styleable.TuxTextView_tux_minTextSize, -1)

        val tuxFont = a.getInt(styleable.TuxTextView_tux_font, 0)
        a.recycle()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fallbackLineSpacing = false
        }

        setTuxFont(tuxFont)
    }

    private fun setMinTextSize(value: Float) {
        setMinTextSizePx(value.dp.roundToInt())
    }

    fun setSpanLineHeight(value: Int) {
        spanLineHeight = value
    }

    private fun setMinTextSizePx(value: Int) {
        minTextSize = value
        applyAutoSize()
    }

    fun setTuxFont(value: Int) {
        applyAutoSize()
    }

    fun setTextColorRes(value: Int) {
        val colorInt = context?.let { ColorResUtils.getColorOrNull(value, it) }
        if (colorInt != null) setTextColor(colorInt)
    }

    /**
     * 最小字号有效且小于最大字号时开启自动字号，否则关闭。
     */
    public fun applyAutoSize() {
        // With the default minTextSize of -1 the first test fails, so the helper is reset and
        // auto-size stays off.
        val isEnabled = 1 <= minTextSize && minTextSize < maxTextSize

        if (isEnabled) {
            val helper = autoSizeHelper
            val minSize = minTextSize
            val maxSize = maxTextSize
            require(minSize > 0) {
                "Minimum auto-size text size ( $minSize px) is less or equal to (0px)"
            }
            require(maxSize > minSize) {
                "Maximum auto-size text size ( $maxSize px) is less or equal to minimum auto-size text size ( $minSize px)"
            }
            helper.minTextSize = minSize
            helper.maxTextSize = maxSize
            // 统计 [min, max] 范围内的字号个数
            var count = 1
            var size = minSize + 1
            while (size <= helper.maxTextSize) {
                count++
                size++
            }
            val start = helper.minTextSize
            // For min 12 and max 15 the count is 4 and the presets are 12, 13, 14, 15, one per
            // pixel.
            helper.presetSizes = IntArray(count) { start + it }
            helper.autoSizeEnabled = true
            helper.invalidate(1)
        } else {
            val helper = autoSizeHelper
            helper.minTextSize = -1
            helper.maxTextSize = -1
            helper.presetSizes = IntArray(0)
            helper.autoSizeEnabled = false
        }
        autoSizeEnabled = isEnabled

        // Re-sending the current text routes it through the overriding setText, so spans are
        // rebuilt under the new auto-size state.
        setText(text)
    }

    open override fun getAccessibilityClassName(): CharSequence {
        // 可点击且不可编辑时按 Button 播报
        if (isClickable && movementMethod == null && keyListener == null) {
            return Button::class.java.name
        }
        return super.getAccessibilityClassName()
    }

    val screenAntiBurnEnabled: Boolean
        get() = false

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (autoSizeEnabled) {
            autoSizeHelper.invalidate(3)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (autoSizeEnabled) {
            paint.textSize = maxTextSize.toFloat()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    final override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)

        if (autoSizeEnabled) {
            autoSizeHelper.invalidate(2)
        }
    }

    final override fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        return if (FeatureFlags.isEnabled
            && shouldBlockSystemSelectionActionMode) {
            null
        } else {
            super.startActionMode(callback)
        }
    }

    final override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
        return if (FeatureFlags.isEnabled
            && shouldBlockSystemSelectionActionMode) {
            null
        } else {
            super.startActionMode(callback, type)
        }
    }

    final override fun setText(text: CharSequence, type: TextView.BufferType) {
        var spannable = if (text is SpannableText) {
            text
        } else {
            SpannableText(text)
        }

        // The paragraph-spacing branch needs loose line height on, a non-zero paragraphSpacing and
        // an en tag; every other case uses the minimum-line-height branch, and both do nothing
        // unless spanLineHeight is positive.
        if (PhotoModeTextOptHolder.config.enableLooseLineHeight &&
            PhotoModeTextOptHolder.config.paragraphSpacing != 0 &&
            this.languageTag?.lowercase() == "en"
        ) {
            if (spanLineHeight > 0) {
                val paragraphSpacing =
                    PhotoModeTextOptHolder.config.paragraphSpacing.dp.roundToInt()
                val oldParagraphSpanList = spannable
                    .getSpans(0, spannable.length, ParagraphSpacingSpan::class.java)
                // 沿用已有非兜底 span 中最大的行高
                val existingLineHeight = oldParagraphSpanList
                    .filter { !it.isFallback }
                    .maxByOrNull { it.lineHeight }
                    ?.lineHeight
                // For non-fallback spans of heights 48 and 56 the new span keeps 56; with none, it
                // uses spanLineHeight and is marked fallback so the next call will not reuse it.
                val newSpan = if (existingLineHeight != null && existingLineHeight > 0) {
                    ParagraphSpacingSpan(existingLineHeight, paragraphSpacing)
                } else {
                    ParagraphSpacingSpan(spanLineHeight, paragraphSpacing).apply {
                        isFallback = true
                    }
                }
                // Every old span of this class goes before the new one is added; a throw from
                // setSpan is swallowed and the text is set without it.
                for (it in oldParagraphSpanList) {
                    spannable.removeSpan(it)
                }
                try {
                    spannable.setSpan(
                        newSpan,
                        0,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                } catch (t: Throwable) {
                }
            }
        } else {
            if (spanLineHeight > 0) {
                val oldLineHeightSpanList = spannable
                    .getSpans(0, spannable.length, MinLineHeightSpan::class.java)
                // The filter tests the ignoreLineSpans field, not each span, so once a fallback
                // was used every existing span is skipped and spanLineHeight wins.
                val existingLineHeight = oldLineHeightSpanList
                    .filter { !ignoreLineSpans }
                    .maxByOrNull { it.lineHeight }
                    ?.lineHeight
                val newSpan = if (existingLineHeight != null && existingLineHeight > 0) {
                    MinLineHeightSpan(existingLineHeight)
                } else {
                    MinLineHeightSpan(spanLineHeight).also {
                        ignoreLineSpans = true
                    }
                }
                for (it in oldLineHeightSpanList) {
                    spannable.removeSpan(it)
                }

                try {
                    spannable.setSpan(
                        newSpan,
                        0,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                } catch (t: Throwable) {
                }
            }
        }
        super.setText(spannable, type)
        // On API 33 and up each setText resets lineBreakWordStyle to 0, the platform's
        // no-word-style value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            typeface
            lineBreakWordStyle = 0
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // 屏蔽系统选择时，只有点在 ClickableSpan 上才交给系统处理
        if (FeatureFlags.isEnabled && shouldBlockSystemSelectionActionMode) {
            // Without spanned text or a layout there is nothing to hit-test, so the touch is
            // consumed.
            val spannable = text as? Spanned ?: return true
            val layout = layout ?: return true
            // Padding and scroll convert the touch to layout coordinates: x 100, left padding 16,
            // scrollX 0 gives 84.
            val x = event.x - totalPaddingLeft + scrollX
            val y = (event.y - totalPaddingTop + scrollY).toInt()
            var found = false
            try {
                val line = layout.getLineForVertical(y)
                val offset = LayoutHelper.getOffsetForHorizontal(layout, line, x)
                if (offset < 0) {
                    return true
                }
                // The offset must lie inside the text; a zero-width getSpans at that offset finds
                // any ClickableSpan touching it.
                found = (offset < spannable.length && spannable.getSpans(
                    offset,
                    offset,
                    ClickableSpan::class.java
                ).isNotEmpty())
            } catch (t: Exception) {
                return if (!found) {
                    true
                } else {
                    super.onTouchEvent(event)
                }
            } finally {
                // The finally block decides the result in every path: the base class only sees the
                // event when a ClickableSpan was found, otherwise it is consumed.
                return if (!found) {
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * 标记 setLooseText 设置的文本。
         */
        val looseSpanMarker = Any()
    }

    fun setLooseText(text: CharSequence, language: String?) {
        this.languageTag = language
        val spannable = if (FeatureFlags.isEnabled) {
            SpannableStringBuilder(text).apply {
                if (!isEmpty()) {
                    try {
                        setSpan(
                            looseSpanMarker,
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (t: Throwable) {
                    }
                }
            }
        } else {
            text
        }
        // With loose line height off, text gets a fixed 22.dp line height, through the compat
        // helper below API 28, and the chart and letter spacing are skipped.
        if (!PhotoModeTextOptHolder.config.enableLooseLineHeight) {
            setText(spannable)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = (22.dp).roundToInt()
            } else {
                TextViewUtils.setLineHeightCompat(this, (22.dp).roundToInt())
            }
            return
        }
        // The chart is read from settings under photo_mode_line_height_chart; a null result or any
        // throw falls back to the default config.
        val chart = try {
            SettingsManager.LIZLLL().LJIIIIZZ(
                "photo_mode_line_height_chart",
                PhotoModeLineHeightConfig::class.java,
                DefaultLineHeightConfig.defaultConfig
            ) ?: DefaultLineHeightConfig.defaultConfig
        } catch (t: Throwable) {
            DefaultLineHeightConfig.defaultConfig
        }
        // Language keys are looked up lowercase, falling back to defaultLineHeight; a factor of
        // 1.5 at a 40 px text size gives a 60 px span height.
        val factor = chart
            .photoModeLineHeightConfig[languageTag?.lowercase()]
            ?: chart.defaultLineHeight
        // The span height is set before setText because setText reads spanLineHeight when building
        // the span.
        setSpanLineHeight((factor * textSize).toInt())
        setText(spannable)
        val letterSpacing = PhotoModeTextOptHolder.config.letterSpacingPercent
        // letterSpacingPercent is a percentage turned into ems, so 5 gives 0.05; non-en text
        // resets to 0 so earlier spacing does not linger.
        if (letterSpacing != 0f && this.languageTag?.lowercase() == "en") {
            setLetterSpacing((letterSpacing / 100))
        } else {
            setLetterSpacing(0f)
        }
    }
}
