/*
 * Shows a formatted stage duration with an edit icon, and forwards clicks to a replaceable onClick
 * callback only while editable. The layout is inflated into this view during construction, so the
 * lazy child lookups below resolve against it. setEditable switches the enabled, focus and click
 * state together with the icon's visibility.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class DurationSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookups are nullable and evaluated on first use; if the ids are missing from the layout,
     * the setters below do nothing.
     */
    private val durationTextView: ScalableTextView? by lazy { findViewById(R.id.eia) }
    private val editIcon: LiveIconView? by lazy { findViewById(R.id.ejj) }

    var onClick: () -> Unit = {}

    init {
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.gut, this, true)
    }

    fun setDurationText(durationInMs: Long) {
        durationTextView?.text = DisplayUtils.getStringFormatted(R.string.xug, CoHostStageDuration.formatDuration(durationInMs))
    }

    fun setEditable(editable: Boolean) {
        if (editable) {
            isEnabled = true
            isFocusable = true
            isClickable = true
            // The listener reads onClick at click time, so assigning onClick after
            // setEditable(true) still takes effect.
            setClickListener { onClick.invoke() }
            editIcon.setVisible()
        } else {
            isEnabled = false
            isFocusable = false
            isClickable = false
            setClickListener(null)
            editIcon.setGone()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled leaves the touch unconsumed, so it passes on instead of
        // being handled here.
        if (!isEnabled) {
            return false
        }
        return super.onTouchEvent(event)
    }
}
