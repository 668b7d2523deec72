/*
 * Shows two texts as one line-limited block, joining them and measuring the result in the first
 * TextView on each draw. If the joined text reaches mMaxLine lines, text 1 is cut with an ellipsis
 * and text 2 moves to the second view. Text 2 also moves when the last line does not end with it.
 * Otherwise text 2 stays inline as a clickable span. Either way, tapping text 2 calls
 * onText2Clicked.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R

class LineLimitTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    // Looked up from the inflated layout on first access
    var tvText1FromXml: TitleTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.yez)
            }
            return field
        }
    var tvText2FromXml: TitleTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.yf0)
            }
            return field
        }

    /**
     * Overridden in init by the ttlive_maxline attribute, which itself defaults to 10.
     */
    var mMaxLine = 10
    var mText1 = ""
    var mText2 = ""
    /**
     * Invalidates on assignment, so the next onDraw rewires click handling with the new callback.
     */
    var onText2Clicked : (()->Unit)? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Inflation must come before the first read of tvText1FromXml, whose getter finds the view
        // by id.
        inflate(context, R.layout.gzh, this)
        val ta = context.obtainStyledAttributes(attrs, com.ss.android.ugc.aweme.app.R.styleable.LineLimitTextView, 0, 0)
        mMaxLine = ta.getInteger(com.ss.android.ugc.aweme.app.R.styleable.LineLimitTextView_ttlive_maxline, 10)
        mText1 =
            ta.getStringAttr(com.ss.android.ugc.aweme.app.R.styleable.LineLimitTextView_ttlive_text_1).orEmpty()
        mText2 =
            ta.getStringAttr(com.ss.android.ugc.aweme.app.R.styleable.LineLimitTextView_ttlive_text_2).orEmpty()
        tvText1FromXml!!.maxLines = mMaxLine
        ta.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // split the bracketed prefix off mText1
        val (prefix,userNameSpannable) = mText1.parseBrackets("[", "]")
        val fullText = formatString("%s %s", userNameSpannable,mText2)
        val tv1 = tvText1FromXml!!
        val tv2 = tvText2FromXml!!
        tv1.text = fullText
        // Reaching exactly mMaxLine lines also truncates, not only exceeding it.
        if (tv1.lineCount >= mMaxLine){
            tv1.setVisible()
            tv2.setVisible()
            tv1.text = userNameSpannable
            // Example: with mMaxLine 2 and the second line ending at offset 40, 37 characters are
            // kept plus ..., so the ellipsis fits inside the allowed lines. coerceAtLeast prevents
            // a negative end when lineEnd is under 3.
            val lineEnd = tv1.layout.getLineEnd(mMaxLine - 1)
            tv1.text = context.buildSpannable("${tv1.text.subSequence(0,(lineEnd - 3).coerceAtLeast(0))}...", prefix = prefix)
            tv1.movementMethod = LinkMovementMethod.getInstance()
            tv2.text = mText2
            tv2.setOnClickListener {
                onText2Clicked?.invoke()
            }
            tv1.invalidate()
        }else {
            // text2 stays inline only when it ends the last line
            val lastLineEndsWithText2 = try {
                fullText.substring(tv1.layout.getLineStart(tv1.lineCount - 1),tv1.layout.getLineEnd(tv1.lineCount - 1))
                    .endsWith(mText2)
            }catch (ex : Exception) {
                logError(ex)
                true
            }
            if (!lastLineEndsWithText2) {
                tv1.text = context.buildSpannable(userNameSpannable,prefix = prefix)
                tv1.movementMethod = LinkMovementMethod.getInstance()
                tv2.setVisible()
                tv2.text = mText2
                tv2.setOnClickListener {
                    onText2Clicked?.invoke()
                }
                return
            }
            // Only the mText2 part of the joined text is clickable, and the second view is hidden.
            tv1.text = context.buildSpannable(fullText,clickText = mText2, prefix = prefix, listener = {
                onText2Clicked?.invoke()
            })
            tv1.movementMethod = LinkMovementMethod.getInstance()
            tv1.setVisible()
            tv2.setGone()
        }

    }


    /**
     * Each view is skipped if its getter finds no view with that id.
     */
    fun setTypeFace(typeface: Typeface?) {
        tvText1FromXml?.typeface = typeface
        tvText2FromXml?.typeface = typeface
    }
}
