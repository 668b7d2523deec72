/*
 * Shows a goal bubble that displays a progress count, a completed message or a plain message, and
 * can report a show event for lucky boxes. updateProgress either stores new absolute progress and
 * left counts, or, when either value is missing, advances the stored counts by a combo count. The
 * target is always leftNum plus progress. Which text and colour are shown depends on that target,
 * on showLeftCount and on layout direction. getTargetNum reads the same stored fields, so its
 * result reflects the last update.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.ImageModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class GiftGalleryBubbleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), GoalBubbleContract {
    private var label: String? = null
    private var leftNum: Long = 0
    private var showLeftCount: Boolean = true
    private var image: ImageModel? = null
    private var progress: Long = 0

    private val background: View
    private val textView: ScalableTextView
    private val iconView: AutoRtlImageView

    init {
        FrameLayout.inflate(context, R.layout.gmb, this)
        background = findViewById(R.id.ihm)
        textView = findViewById<ScalableTextView>(R.id.zb2).apply {
            setTypeface(TextStyleHelper.createTypefaceForSize(getTextSize(), 500, context))
        }
        iconView = findViewById(R.id.lcj)
        // Falls back to a fixed dark grey when the theme attribute does not resolve.
        val bubbleBgColor = AttrUtils.resolveAttr<Int>(R.attr.esa, context) ?: 0xFF2D2D2D.toInt()
        background.setBackgroundColor(bubbleBgColor)
    }

    fun updateProgress(progressTemp: Long? = null, leftNumTemp: Long? = null, showLeftCount: Boolean, roi: Long? = null, label: String? = null, isLuckyBox: Boolean? = null, comboCount: Int? = null, activityId: Long? = 0L) {
        logi("GiftGalleryBubble", "updateProgress: progressTemp $progressTemp, leftNumTemp $leftNumTemp, $progress, $leftNum, $comboCount")
        this.label = label
        this.showLeftCount = showLeftCount
        // An absolute update needs both values. Otherwise the stored counts shift by comboCount,
        // e.g. leftNum 5, progress 3, combo 2 become 3 and 5, and the target stays 8.
        if (leftNumTemp == null || progressTemp == null) {
            // Skipped once leftNum is zero or below, or when no combo count is given, so the
            // counts stay as they were.
            if (leftNum > 0 && comboCount != null) {
                leftNum -= comboCount
                progress += comboCount
            }
        } else {
            leftNum = leftNumTemp
            progress = progressTemp
        }

        // Because the target is derived from the stored counts, it only changes when the absolute
        // values change, not on combo updates.
        val target = leftNum + progress
        val leftTextColor = AttrUtils.resolveAttr<Int>(R.attr.esf, context) ?: 0xFFF6F6F6.toInt()

        // Holds exactly when leftNum is zero or negative, since target is leftNum plus progress.
        if (progress >= target) {
            textView.text = DisplayUtils.getStringResource(R.string.vdn);
            textView.setTextColor(leftTextColor);
        } else if (!showLeftCount) {
            textView.text = DisplayUtils.getStringResource(R.string.o1g);
            textView.setTextColor(leftTextColor);
        } else {
            val rightTextColor = AttrUtils.resolveAttr<Int>(R.attr.esi, context) ?: 0x99ffffff.toInt()
            textView.setTextColor(rightTextColor);
            // In right-to-left layouts the string is built as target/progress, and the span
            // colours everything after the slash. For example, target 8 and progress 3 give "8/3",
            // and index 2 to 3 ("3") is coloured.
            val s = if (DisplayUtils.isRtl()) {
                SpannableString(
                    String.format(
                        Locale.US,
                        "%d/%d",
                        target,
                        progress
                    )
                ).apply {
                    // Any exception from setSpan is swallowed, so the text is still shown, just
                    // without the highlight.
                    runCatching {
                        setSpan(
                            ForegroundColorSpan(leftTextColor),
                            (target.toString().length) + 1,
                            toString().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                // In left-to-right layouts the string is progress/target, and the span colours the
                // progress digits at the start. For example, "3/8" colours index 0 to 1.
                SpannableString(
                    String.format(
                        Locale.US,
                        "%d/%d",
                        progress,
                        target
                    )
                ).apply {
                    runCatching {
                        setSpan(
                            ForegroundColorSpan(leftTextColor),
                            0,
                            progress.toString().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            textView.text = s

        }
        // Only an explicit true reports the event. A missing roi is sent as -1.
        if (isLuckyBox == true) {
            EventTracker.trackEvent(
                "show",
                "gift_gallery",
                progress,
                getTargetNum(),
                roi ?: -1L,
                label,
                activityId
            )
        }
    }

    /**
     * With showLeftCount false this returns progress alone, although the displayed completion
     * check still uses leftNum plus progress.
     */
    fun getTargetNum() = if (showLeftCount) {
        leftNum + progress
    } else progress
}
