/*
 * Shows the middle part of an aggregated notice: a one-line title and up to five lines of content,
 * each hidden when the notice gives none. bindNotice fills both text views from the notice's
 * middle UI info and may mark the title through its tag. onMeasure then reads that tag and
 * reformats the title with SpanTextFormatter to fit the measured width. The last* fields keep the
 * inputs of the previous formatting pass, so a repeated measure with the same text, paint, width
 * and line count skips the work.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinAggregateNotice
import com.ss.android.ugc.aweme.notification.aggregate.data.TemplateAggregateMiddleUiInfo
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.tiktok.lite.R

class AggregateMiddleNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AbsNoticeView(context, attrs, defStyleAttr) {

    private var notificationContentView: TuxTextView? = null
    private var notificationNameView: TuxTextView? = null
    private var middleUiInfo: TemplateAggregateMiddleUiInfo? = null
    var lastText: String = ""
    var lastPaint: TextPaint = TextPaint()
    var lastMaxLines: Int = 1
    /**
     * Starts at -1, below any measured width, so the first measure pass never matches the cache
     * and always formats.
     */
    var lastMeasuredWidth: Int = -1

    init {
        val inflater = ViewUtils5.getLayoutInflater(context)
        ViewUtils5.inflate(inflater, R.layout.a6q, this, true)
    }

    /**
     * Looks the view up by id on first access and keeps it; the !! throws if the inflated layout
     * has no such view.
     */
    var notificationContentFromXml: TuxTextView
        get() {
            if (notificationContentView == null) {
                notificationContentView = findViewById(R.id.otj)
            }
            return notificationContentView!!
        }
        set(value) {
            notificationContentView = value
        }
    var notificationNameFromXml: TuxTextView
        get() {
            if (notificationNameView == null) {
                notificationNameView = findViewById(R.id.oua)
            }
            return notificationNameView!!
        }
        set(value) {
            notificationNameView = value
        }

    override fun bindNotice(notice: BulletinAggregateNotice, callback: NoticeAdapterCallback) {
        super.bindNotice(notice, callback)
        middleUiInfo = uiInfo?.middleUiInfo

        // Without middle info the method returns here and leaves both text views as they were.
        middleUiInfo ?: return
        val title = middleUiInfo?.title
        if (title != null) {
            ViewVisibility4.setVisibility(0, notificationNameFromXml)
            notificationNameFromXml.text = title
            val leftFromUsers =
                uiInfo?.leftUiInfo?.fromUsers
            // The tag is set only when there is exactly one left-side user and bindVerify returns
            // true; onMeasure passes the tag's length and pixel width to SpanTextFormatter.
            if (leftFromUsers != null && leftFromUsers.size == 1
                && VerifyBadgeBinder.bindVerify(
                    context,
                    UserVerify(
                        null,
                        ListProtector.get(leftFromUsers, 0).customVerify,
                        ListProtector.get(leftFromUsers, 0).enterpriseVerifyReason,
                        -1
                    ),
                    notificationNameFromXml
                )
            ) {
                notificationNameFromXml.tag = " T";
            }
            notificationNameFromXml.maxLines = 1
        } else {
            LiveDataUtils2.hide(notificationNameFromXml)
        }

        val content = middleUiInfo?.content
        if (content == null) {
            LiveDataUtils2.hide(notificationContentFromXml)
        } else {
            ViewVisibility4.setVisibility(0, notificationContentFromXml)
            notificationContentFromXml.text = content
            notificationContentFromXml.maxLines = 5
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (notificationNameFromXml.visibility != View.VISIBLE) return

        val paint = notificationNameFromXml.paint
        val measuredWidth = notificationNameFromXml.measuredWidth
        val maxLines = notificationNameFromXml.maxLines
        // Skips reformatting when nothing has changed. Because lastText holds the already
        // formatted text, a second measure at the same width ends here.
        if (lastText == notificationNameFromXml.text?.toString() &&
            lastPaint == paint &&
            lastMeasuredWidth == measuredWidth &&
            lastMaxLines == maxLines
        ) return
        // A missing or non-String tag becomes empty, which gives a length of 0 and a width of 0;
        // with " T" the length is 2.
        val tagText = notificationNameFromXml.tag as? String ?: ""
        notificationNameFromXml.text = SpanTextFormatter.format(
            SpannableStringBuilder(notificationNameFromXml.text),
            paint,
            measuredWidth,
            maxLines,
            tagText.length,
            paint.measureText(tagText).toInt()
        )
        lastText = notificationNameFromXml.text.toString()
        lastMeasuredWidth = measuredWidth
        lastPaint = paint
        lastMaxLines = maxLines
    }

    override fun isTrackableView(view: View?): Boolean {
        return false
    }

    /**
     * The scheme URL of the bound middle info, or null if none was bound.
     */
    override fun getTrackingLabel(view: View?): String? {
        return middleUiInfo?.schemeUrl
    }
}
