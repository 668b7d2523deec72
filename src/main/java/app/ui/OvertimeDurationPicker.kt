/*
 * Inflates four overtime options worth 30, 60, 180 and 300 seconds and stores them in buttons
 * under those second counts. Each button's throttled click clears every other button, marks itself
 * selected, writes its seconds into selectedDuration and notifies the registered
 * DurationChangeListener. Nothing is selected at start, so getSelectedOvertimeDuration returns 0
 * until the first tap. A listener only hears taps made after setDurationChangeListener is called.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * Duration picker for overtime (30s, 1min, 3min, 5min).
 *
 * @param context Context
 * @param attrs AttributeSet
 * @function getSelectedOvertimeDuration: Returns selected overtime duration in seconds
 */
class OvertimeDurationPicker(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var button30: ShowdownOptionButton? = null
    private var button60: ShowdownOptionButton? = null
    private var button180: ShowdownOptionButton? = null
    private var button300: ShowdownOptionButton? = null

    private val buttons = HashMap<Int, ShowdownOptionButton?>()
    /**
     * Holds seconds, not minutes, and stays 0 until the first tap because init selects nothing.
     */
    private var selectedDuration = 0
    private var durationChangeListener: DurationChangeListener? = null

    /**
     * 获取选中的加时时间(秒)
     */
    fun getSelectedOvertimeDuration(): Long {
        // Already in seconds, so no conversion is needed; the 3-minute option yields 180.
        return selectedDuration.toLong()
    }

    // Handle button click with throttle
    fun bindClickListener(button: ShowdownOptionButton?, duration: Int) {
        button?.apply {
            // The text color is set once at bind time and does not change with selection.
            setTextColor(ThemeUtils.getThemeColor(R.attr.eps, this@OvertimeDurationPicker.context))
            UiUtils.setThrottledClick(MIN_CLICK_INTERVAL_MS, this) {
                // Each click closure captures its own duration, so every button writes its own
                // second count into the shared selectedDuration.
                for (other in buttons.values) {
                    other?.isSelected = false
                }
                isSelected = true
                selectedDuration = duration
                // Fires only from a tap; setting a listener later does not replay the current
                // value.
                durationChangeListener?.onDurationChanged(duration)
            }
        }
    }

    init {
        var view = ViewProxy.inflate(R.layout.g3f, ViewProxy.getLayoutInflater(context), this)
        view.apply {
            button30 = findViewById(R.id.pa9)
            button60 = findViewById(R.id.pa8)
            button180 = findViewById(R.id.pa_)
            button300 = findViewById(R.id.paa)

            button30?.text = ResourceUtils.getResourceStringOnly(R.string.uy3)
            // The 30-second option uses a plain string, while the minute options format the minute
            // counts 1, 3 and 5 into a shared string.
            button60?.text = ResourceUtils.getStringFormatted(R.string.uy4, 1)
            button180?.text = ResourceUtils.getStringFormatted(R.string.uy4, 3)
            button300?.text = ResourceUtils.getStringFormatted(R.string.uy4, 5)

            buttons[30] = button30
            buttons[60] = button60
            buttons[180] = button180
            buttons[300] = button300

            for (btn in buttons.values) {
                btn?.run {
                    setBackground(ShowdownBackgroundFactory.createSelectorBackground(this@OvertimeDurationPicker.context))
                    isSelected = false
                }
            }

            bindClickListener(button30, 30)
            bindClickListener(button60, 60)
            bindClickListener(button180, 180)
            bindClickListener(button300, 300)
        }
    }

    fun setDurationChangeListener(listener: DurationChangeListener?) {
        durationChangeListener = listener
    }

    companion object {
        private const val MIN_CLICK_INTERVAL_MS = 500L
    }
}
