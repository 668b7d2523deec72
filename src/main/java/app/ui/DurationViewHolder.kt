/*
 * Binds a list row where the user turns on a time condition and picks a duration from a picker.
 * The constructor builds the duration labels once and gives them to the picker. bind restores the
 * title, checked state and picker position from the item's condition, and installs a throttled row
 * click and a PlaybookDurationListener. A toggle only ever turns the check on, sets a duration of
 * 10 when none is stored, and reports the edit through the callback.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class DurationViewHolder(view: View, private val listener: PlaybookSelectCallback?) :
    EoyBaseViewHolder<PlaybookConditionSelectTimeItem>(view) {
    private val titleView: ScalableTextView2 = view.findViewById(R.id.q3w)
    private val checkBox: CheckableView2 = view.findViewById(R.id.q49)
    private val durationPicker: PickerView = view.findViewById(R.id.q48)
    private val container: ViewGroup = view.findViewById(R.id.q47)
    private val durationOptions: List<String>

    init {
        val hoursText = ResourceUtils4.getStringResource(R.string.wkm)
        val minutesText = ResourceUtils4.getStringResource(R.string.wkn)
        val startTime = 10
        val endTime = 120
        val step = 10
        // Twelve values from 10 to 120 in steps of 10, each split into hours and minutes: 90 gives
        // "1" hoursText plus "30" minutesText, 60 gives the hours part alone, and 50 gives the
        // minutes part alone.
        durationOptions =
            (startTime..endTime step step).map { time ->
                val hours = time / 60
                val minutes = time % 60
                if (hours == 0) {
                    "${minutes}$minutesText"
                } else {
                    if (minutes == 0) {
                        "${hours}$hoursText"
                    } else {
                        "$hours$hoursText $minutes$minutesText"
                    }
                }
            }
        durationPicker.setItems(durationOptions)
    }

    override fun bind(i: Int, data: PlaybookConditionSelectTimeItem) {
        titleView.text = data.conditionEditData.title
        checkBox.isChecked = data.conditionEditData.checked
        setThrottledClick(500, container) {
            onToggle(data)
        }
        // Clicks on the box itself are turned off, so the throttled container click is the only
        // way to toggle the row.
        checkBox.isClickable = false
        val selectedIndex =
            data.conditionEditData.condition.duration?.takeIf { it > 0 }
                ?.let {
                    // A stored duration d maps to picker index d/10 - 1, so 30 gives index 2, the
                    // third label; a null or non-positive duration falls back to index 0.
                    val selectedTimeIndex = (it / 10) - 1
                    selectedTimeIndex
                } ?: 0
        // Durations from 1 to 9 give index -1, which is clamped to 0 here.
        durationPicker.setSelectedIndex(selectedIndex.coerceAtLeast(0))
        durationPicker.setListener(
            0,
            PlaybookDurationListener(data, this)
        )
    }

    private fun onToggle(data: PlaybookConditionSelectTimeItem) {
        // An already checked row does nothing, so this path never clears the check.
        if (!checkBox.isChecked) {
            checkBox.isChecked = true
            val duration = data.conditionEditData.condition.duration
            if (duration == null || duration <= 0) {
                data.conditionEditData.condition.duration = 10
            }
            listener?.onSelected(data.conditionEditData)
        }
    }
}
