/*
 * A horizontal, rounded entrance that shows rich text for creating a video from the product page.
 * The constructor inflates the layout, merges a rounded background with a bordered style, sets
 * padding and starts hidden. bind hides the view on null text; otherwise it renders the text only
 * when it differs from the last bound value. The show event is logged once, the first time
 * setVisibility receives VISIBLE.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R

class CreatorVideoEntranceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        val inflater = ViewUtils.getLayoutInflater(context)
        // Attach-to-root is true, so the inflated children become children of this layout. That
        // must happen before textView looks them up by id.
        ViewUtils.inflate(inflater, R.layout.ap4, this, true)
        orientation = HORIZONTAL

        val bgDrawable = GradientDrawableBuilder().apply {
            radius = DpConverter.toDp(value = 20)
            colorAttr = R.attr.yv
        }.build(context = context)
        // RtlUtils.applyBackground merges the 20 dp-radius base drawable with the bordered style
        // built here into one background.
        background = RtlUtils.applyBackground(
            drawable = bgDrawable,
            resource = ToolbarStyleConfig().apply {
                borderWidth = DpConverter.toDp(value = 2)
                radius = DpConverter.toDp(value = 12)
                color = R.attr.o_
                paddingLeft = DpConverter.toDp(value = 20)
                margin = Rect(
                    /* left = */ DimensionUtils.toPx(
                        /* value = */ DpConverter.toDp(
                            /* value = */ 1
                        )
                    ),
                    /* top = */ DimensionUtils.toPx(
                        /* value = */ DpConverter.toDp(
                            /* value = */ 1
                        )
                    ),
                    /* right = */ DimensionUtils.toPx(
                        /* value = */ DpConverter.toDp(
                            /* value = */ 1
                        )
                    ),
                    /* bottom = */ DimensionUtils.toPx(value = DpConverter.toDp(value = 1))
                )
            }.buildStyle(context = context)
        )

        val hpadding = DimensionUtils.toPx(
            /* value = */ DpConverter.toDp(
                /* value = */ 8
            )
        )
        val vpadding = DimensionUtils.toPx(
            /* value = */ DpConverter.toDp(
                /* value = */ 6
            )
        )
        setPadding(
            /* left = */ hpadding,
            /* top = */ vpadding,
            /* right = */ hpadding,
            /* bottom = */ vpadding
        )
        // The view starts GONE, and VisibilityAnimator gets the previous value too, the same way
        // bind reports its own hiding.
        val oldVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, this)
    }

    /**
     * Ensures the show event fires at most once per view instance, however often visibility
     * changes.
     */
    var hasReportedShow = false

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only VISIBLE counts. The flag is set before logging, so any later VISIBLE call finds it
        // already set.
        if (visibility == View.VISIBLE && !hasReportedShow) {
            hasReportedShow = true
            EventLogger.log(
                eventName = "tiktokec_button_show",
                params = mapOfPairs(
                    "entrance_info" to "product_detail",
                    "button_name" to "text",
                    "button_type" to "create_video"
                )
            )
        }
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // The listener is wrapped in a lambda, so even a null argument installs a handler that
        // does nothing and leaves the view clickable.
        super.setOnClickListener { clickListener?.onClick(it) }
    }

    /**
     * The text view is cached after the first successful findViewById. While it is null, the
     * lookup is retried on each access.
     */
    var cachedTextView: TuxTextView? = null
    private val textView: TuxTextView?
        get() {
            if (cachedTextView == null) {
                cachedTextView = findViewById(R.id.exy)
            }
            return cachedTextView
        }

    var richText: ECRichText? = null

    fun bind(richText: ECRichText?) {
        // A null argument hides the view and clears the stored text, so binding the same text
        // again later renders it again.
        if (richText == null) {
            val oldVisibility = visibility
            visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, this)
            this.richText = null
            return
        }

        // Equal content is not rendered twice. This path never changes visibility; showing the
        // view is up to the caller.
        if (richText == this.richText) {
            return
        }
        this.richText = richText

        // The text is stored before rendering, so if the text view is missing it still counts as
        // bound, and a later identical bind does nothing.
        textView?.let {
            RichTextViews.bindText(it, richText, "creator_video_entrance", null)
        }
    }
}
