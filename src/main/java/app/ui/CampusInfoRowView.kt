package app.ui

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AwS396S0200000_2

/**
 * Row view with a title, content text, a call-to-action text and a trailing icon.
 */
class CampusInfoRowView(context: Context) : ConstraintLayout(context) {

    val titleViewId: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(865))
    private val titleView: TuxTextView by lazyValue(AwS396S0200000_2(context, this, 40))
    val contentViewId: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(859))
    private val contentView: TuxTextView by lazyValue(AwS396S0200000_2(context, this, 37))
    val iconViewId: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(863))
    private val iconView: ImageView by lazyValue(AwS396S0200000_2(context, this, 39))
    val ctaTextViewId: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(861))
    private val ctaTextView: TuxTextView by lazyValue(AwS396S0200000_2(context, this, 38))

    private var titleText: String = ""
    private var contentText: String = ""
    private var cachedCtaText: String = ""

    private val horizontalPadding: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(862))
    private val verticalPadding: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(866))
    private val textGap: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(864))
    private val actionStartMargin: Int by lazyValue(AFwS176S0000000_2.`get$arr$`(858))
    private val cornerRadius: Float by lazyValue(AFwS176S0000000_2.`get$arr$`(860))

    private var isArrowVisible = false
    private var isContentPlaceholder = false

    init {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        val textColumnParams = LayoutParams(-2, -2).apply {
            startToStart = LayoutParams.PARENT_ID
            endToStart = ctaTextViewId
            horizontalBias = 0f
        }
        addView(titleView, textColumnParams)

        val secondLineParams = LayoutParams(-2, -2).apply {
            startToStart = LayoutParams.PARENT_ID
            endToStart = ctaTextViewId
            topToBottom = titleViewId
            topMargin = textGap
            horizontalBias = 0f
        }
        addView(contentView, secondLineParams)

        val iconParams = LayoutParams(-2, -2).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            marginStart = actionStartMargin
        }
        addView(iconView, iconParams)

        val ctaParams = LayoutParams(-2, -2).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToStart = iconViewId
            marginStart = actionStartMargin
        }
        addView(ctaTextView, ctaParams)

        val bgColor = ThemeAttrResolver2.resolveAttr(R.attr.yx, context)
        if (bgColor != null) {
            val drawable = RoundedBackgroundDrawable2(cornerRadius, bgColor)
            val borderColor = ThemeAttrResolver2.resolveAttr(R.attr.zc, context)
            if (borderColor != null) {
                drawable.setStroke(0.5f, borderColor)
            }
            setBackground(drawable)
        }

        ViewTouchUtils.setPressedForeground(this, cornerRadius)
    }

    fun getTitle(): String {
        return titleView.text.toString()
    }

    fun setTitle(text: String) {
        if (titleText != text) {
            titleView.setText(text)
        }
        titleText = text
    }

    fun getContent(): String {
        return contentView.text.toString()
    }

    fun setContent(text: String) {
        if (contentText != text) {
            contentView.setText(text)
        }
        contentText = text
    }

    fun getCtaText(): String {
        return ctaTextView.text.toString()
    }

    fun setCtaText(text: String) {
        if (cachedCtaText != text) {
            ctaTextView.setText(text)
            val visibility = if (text.length > 0) 0 else 8
            ViewUtils5.setVisibility(visibility, ctaTextView)
        }
        cachedCtaText = text
    }

    fun setArrowVisible(visible: Boolean) {
        if (isArrowVisible != visible) {
            val visibility = if (visible) 0 else 8
            ViewUtils5.setVisibility(visibility, iconView)
        }
        isArrowVisible = visible
    }

    fun getContentIsPlaceholder(): Boolean {
        return isContentPlaceholder
    }

    fun setContentIsPlaceholder(placeholder: Boolean) {
        if (isContentPlaceholder != placeholder) {
            val colorAttr = if (placeholder) R.attr.a0z else R.attr.a0r
            contentView.setTextColorRes(colorAttr)
        }
        isContentPlaceholder = placeholder
    }
}
