/*
 * Displays review text cut to a line budget, adds either "..." or a label carrying
 * ReviewTextClickSpan, and records the pixel height of the result. The static setContentText does
 * the work. It writes into child views that are looked up lazily, asks EllipsisSpanHelper where to
 * cut for the given width, and binds exposure callbacks that call the listeners stored on the
 * instance. setCollapsedText defers that call until layout, so the view's real width is used. The
 * child lookups find views by id, so init must inflate the layout before anything touches them.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.tiktok.lite.R

class ExpandableReviewView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    companion object {
        @JvmStatic
        fun setCollapsedText(view: ExpandableReviewView, text: CharSequence?, limit: Int) {
            // Identity transform, so the text reaches the view without extra wrapping.
            val transform: (CharSequence) -> CharSequence = { it }
            view.contentFromXml.ellipsize = null
            view.contentFromXml.maxLines = limit
            view.moreFromXml.visibility = View.GONE
            // the width is only known once the view has been laid out
            HandlerHook.viewPost(view) {
                // The width is read inside the posted block rather than at call time, and expand
                // is false, so the collapsed branch runs with limit as its line budget.
                setContentText(view, text, view.width, limit, false, transform)
            }
        }

        @JvmStatic
        fun setContentText(view: ExpandableReviewView, text: CharSequence?, viewWidth: Int, maxLine: Int = Int.MAX_VALUE, expand: Boolean = false, nonBlockingTouchBlock: ((CharSequence) -> CharSequence)  = {x: CharSequence -> x}) {
            // Width without horizontal padding: for example, width 300 with 16 and 16 padding
            // gives 268. It is computed outside the try so the fallback can measure with it too.
            val innerPaddingWidth =  (viewWidth - view.paddingStart - view.paddingEnd).also
            { ReviewLogger.info("viewWidth: ${viewWidth}") }
            ReviewLogger.info("textWidth: ${innerPaddingWidth}")
            try {
                if (!expand) {
                    // normal text
                    view.contentFromXml.ellipsize = null
                    view.contentFromXml.maxLines = maxLine
                    view.moreFromXml.visibility = View.GONE

                    // Whitespace inside the label becomes non-breaking spaces, so the label is
                    // never split across lines and only the leading plain space is a break point.
                    val moreText = " " + view.resources.getString(R.string.y4e).replace("\\s+".toRegex(), "\u00A0")
                    val moreTextSpannable = SpannableString(moreText).apply {
                        val clickSpan = ReviewTextClickSpan(view, 5)
                        // If setSpan fails, the failure is swallowed and the label is appended
                        // without its span.
                        runCatching {
                            setSpan(clickSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    // A transparent highlight hides the tint LinkMovementMethod draws while a span
                    // is pressed.
                    view.contentFromXml.highlightColor = Color.TRANSPARENT
                    // The full text is set before the helper, which is handed this same view, is
                    // created.
                    view.contentFromXml.text = nonBlockingTouchBlock(SpannableString.valueOf(text ?: ""))
                    // Passing "..." as the suffix makes the helper leave room for it on the last
                    // line, so the cut text plus "..." fits in maxLine lines.
                    val ellipsisHelper = EllipsisSpanHelper(view.contentFromXml, "...", maxLine)
                    val ellipsizeSpannable = ellipsisHelper.ellipsize(SpannableString.valueOf(text ?: ""), innerPaddingWidth)
                    // When the text is cut, only "..." follows. The label and its exposure
                    // callback appear only when the whole text fits and showLessDisplayed is set.
                    if (ellipsisHelper.isEllipsized) {
                        view.contentFromXml.text = nonBlockingTouchBlock(nonBlockingTouchBlock(SpannableStringBuilder(ellipsizeSpannable).append("...")))
                    } else {
                        view.contentFromXml.text = nonBlockingTouchBlock(nonBlockingTouchBlock(SpannableStringBuilder(ellipsizeSpannable).append(if (view.showLessDisplayed) moreTextSpannable else "")))
                        if (view.showLessDisplayed) {
                            // When the label is exposed, the callback reports true to
                            // collapseListener.
                            view.contentFromXml.bind(config = ExposureListener()) {
                                view.collapseListener?.invoke(true)
                            }
                        }

                        // Without LinkMovementMethod, ClickableSpan instances in the text receive
                        // no taps.
                        view.contentFromXml.movementMethod = LinkMovementMethod.getInstance()
                    }

                    // Height is measured from the final text, label included, at the inner width.
                    // The paint passed copies only the text size from the view.
                    view.contentHeight = StaticLayoutBuilder.build(view.contentFromXml, view.contentFromXml.text, TextPaint().apply { textSize = view.contentFromXml.textSize }, innerPaddingWidth, null, true).height
                } else {
                    // expand text & ...
                    view.contentFromXml.ellipsize = null
                    // The view itself is unlimited here, so the line limit is enforced only by the
                    // cut the helper makes below.
                    view.contentFromXml.maxLines = Int.MAX_VALUE
                    view.contentFromXml.text = nonBlockingTouchBlock(SpannableString.valueOf(text ?: ""))

                    // The label starts with " ...", so in this branch the ellipsis and the tap
                    // target form one span.
                    val moreText = " ..." + view.resources.getString(R.string.y4f).replace("\\s+".toRegex(), "\u00A0")
                    val moreTextSpannable = SpannableString(moreText).apply {
                        val clickSpan = ReviewTextClickSpan(view, 6)
                        runCatching {
                            setSpan(clickSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    view.contentFromXml.highlightColor = Color.TRANSPARENT

                    // The whole label string is the suffix whose room is reserved, the same way
                    // "..." is passed in the collapsed branch.
                    val ellipsisHelper = EllipsisSpanHelper(view.contentFromXml, moreTextSpannable.toString(), maxLine)
                    val ellipsizeSpannable = ellipsisHelper.ellipsize(SpannableString.valueOf(text ?: ""), innerPaddingWidth)

                    // Cut text gets the label plus an exposure callback that reports false to
                    // expandListener. Text that was not cut is shown as is, and the separate more
                    // row is hidden.
                    if (ellipsisHelper.isEllipsized) {
                        view.contentFromXml.text = nonBlockingTouchBlock(nonBlockingTouchBlock(SpannableStringBuilder(ellipsizeSpannable).append(moreTextSpannable)))
                        view.contentFromXml.bind(config = ExposureListener()) {
                            view.expandListener?.invoke(false)
                        }
                        view.contentFromXml.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        view.contentFromXml.text = nonBlockingTouchBlock(ellipsizeSpannable)
                        view.moreFromXml.visibility = View.GONE
                    }
                    view.contentHeight = StaticLayoutBuilder.build(view.contentFromXml, view.contentFromXml.text, TextPaint().apply { textSize = view.contentFromXml.textSize }, innerPaddingWidth, null, true).height
                }
            } catch (e: Exception) {
                // Any failure falls back to the raw text with no cut, label or wrapping, and
                // contentHeight is still set.
                ReviewLogger.error("setTextV1 throw exception: ${Log.getStackTraceString(e)}")
                view.contentFromXml.text = text
                view.contentHeight = StaticLayoutBuilder.build(view.contentFromXml, view.contentFromXml.text, TextPaint().apply { textSize = view.contentFromXml.textSize }, innerPaddingWidth, null, true).height
            }
            ReviewLogger.info("content text: ${view.contentFromXml.text}")
            ReviewLogger.info("content height: ${view.contentHeight}")
        }
    }

    /**
     * Null until setContentText has run. After that it holds the pixel height of the last measured
     * text.
     */
    var contentHeight: Int? = null

    private var moreLayout: LinearLayout? = null
    /**
     * Each child accessor looks its view up once and caches it. The !! throws if the inflated
     * layout lacks the id, and the setter replaces the cached view.
     */
    var moreFromXml: LinearLayout
        get() {
            if (moreLayout == null) {
                moreLayout = findViewById(R.id.nzu)
            }
            return moreLayout!!
        }
        set(value) {
            moreLayout = value
        }

    private var moreDot: TuxTextView? = null
    var moreDotFromXml: TuxTextView
        get() {
            if (moreDot == null) {
                moreDot = findViewById(R.id.o05)
            }
            return moreDot!!
        }
        set(value) {
            moreDot = value
        }

    private var contentView: AutoTranslateTextView? = null
    var contentFromXml: AutoTranslateTextView
        get() {
            if (contentView == null) {
                contentView = findViewById(R.id.eir)
            }
            return contentView!!
        }
        set(value) {
            contentView = value
        }

    private var moreContent: AutoTranslateTextView? = null
    var moreContentFromXml: AutoTranslateTextView
        get() {
            if (moreContent == null) {
                moreContent = findViewById(R.id.o03)
            }
            return moreContent!!
        }
        set(value) {
            moreContent = value
        }

    private var tagContainer: LinearLayout? = null

    var tagTextContainerFromXml: LinearLayout
        get() {
            if (tagContainer == null) {
                tagContainer = findViewById(R.id.weh)
            }
            return tagContainer!!
        }
        set(value) {
            tagContainer = value
        }

    var textType = 0

    /**
     * Called with false both from a click on the more row and from the exposure of the expand
     * label.
     */
    private var expandListener: ((fold: Boolean) -> Unit)? = null

    /**
     * Receives true when the label added in the collapsed branch is exposed.
     */
    private var collapseListener: ((showLess: Boolean) -> Unit)? = null

    // Show less 的内容是否在前端显示
    var showLessDisplayed = false
    var seeLessTextColor = R.attr.a0r

    init {
        // Inflating with attachToRoot true must come before the accessors below, because they find
        // the children by id.
        LayoutInflater.from(context).inflate(R.layout.au4, this, true)

        moreFromXml.setOnClickListener {
            expandListener?.invoke(false)
        }
        moreDotFromXml.text = "... "
    }

    fun setExpandListener(listener: ((fold: Boolean) -> Unit)?) {
        expandListener = listener
    }

    fun setCollapseListener(listener: ((showLess: Boolean) -> Unit)?) {
        collapseListener = listener
    }

    /**
     * Rebuilds the tag rows from scratch. Each kept item becomes a full-width, wrap-height text
     * view added in list order, and null tags just clears the container.
     */
    fun setTagText(tags: List<ReviewItemStruct.DisplayReviewText>?) {
        tagTextContainerFromXml.removeAllViews()
        tags?.forEach { item ->
            val textView = TuxTextView(context, null, 6, 0).apply {
                val tagTextBuilder = SpannableStringBuilder()
                // Type 2 renders the key, a colon and the tag text, and colours the key and colon.
                // For example, key "Size" and text "M" give "Size:M" of length 6, so the span ends
                // at 6 - 1 = 5.
                if (item.textType == 2) {
                    item.tagKey?.let { tagTextBuilder.append(it).append(":") }
                    item.tagText?.let { tagTextBuilder.append(it) }
                    val lengthBeforeSubItem = tagTextBuilder.length
                    val keySpanEnd = lengthBeforeSubItem - (item.tagText?.length ?: 0)
                    val keyColorSpan = ForegroundColorSpan(ThemeUtils.resolveColor(R.attr.a0u, context))
                    // With no key, the span range starts and ends at 0. A failing setSpan is
                    // swallowed, leaving the text uncoloured.
                    runCatching {
                        tagTextBuilder.setSpan(keyColorSpan, 0, keySpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    text = tagTextBuilder
                } else if (item.textType == 1) {
                    if (item.plainText?.isBlank() == false) {
                        tagTextBuilder.append(item.plainText)
                        text = tagTextBuilder
                    } else {
                        // Returns only from this item's lambda, so null or blank plain text adds
                        // no row. Other text types add a row with no text set.
                        return@forEach
                    }
                }
            }
            textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            tagTextContainerFromXml.addView(textView)
        }
    }


    fun setContentFont(font: Int) {
        contentFromXml.setTuxFont(font)
    }


    fun setMoreFont(font: Int) {
        moreDotFromXml.setTuxFont(font)
        moreContentFromXml.setTuxFont(font)
    }

    /**
     * This takes a colour value and leaves moreContentFromXml unchanged, while setContentColor
     * takes a resource and recolours that view as well.
     */
    fun setContentTextColor(color: Int) {
        contentFromXml.setTextColor(color)
        moreDotFromXml.setTextColor(color)
    }

    fun setContentColor(colorRes: Int) {
        contentFromXml.setTextColorRes(colorRes)
        moreDotFromXml.setTextColorRes(colorRes)
        moreContentFromXml.setTextColorRes(colorRes)
    }

    fun setMoreDotText(text: String) {
        moreDotFromXml.text = text
    }

    fun setDisplayShowLess(display: Boolean) {
        showLessDisplayed = display
    }

    fun setLessColor(colorAttr: Int) {
        seeLessTextColor = colorAttr
    }

    fun setViewSource(source: Int) {
        textType = source
    }
}
