/*
 * Binds a row where the user turns on a mic-count condition and picks one of up to eight numbers.
 * bind fills eight fixed text views from the item's options and hides or blanks the unused ones.
 * It re-selects the view whose number equals the micCount parsed from the condition params, and
 * wires single-choice clicks that rewrite those params and notify the callback. The checkbox is
 * not clickable; the throttled row click goes to onToggle. When no mic count is stored yet,
 * onToggle seeds the first option and a GREATER_THAN_OR_EQUAL_TO operator.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.condition.ConditionParams
import com.ss.android.ugc.tiktok.lite.R

class MicCountViewHolder(view: View, private val listener: PlaybookSelectCallback?) :
    EoyBaseViewHolder<PlaybookConditionSelectNumItem>(view) {
    private val titleView: ScalableTextView2 = view.findViewById(R.id.q3w)
    private val checkBox: CheckableView2 = view.findViewById(R.id.q49)
    private val container: ViewGroup = view.findViewById(R.id.q47)
    /**
     * Eight slots in layout order; any options past the eighth are never shown.
     */
    private val numberViews: ArrayList<ScalableTextView2> =
        arrayListOf(
            view.findViewById(R.id.q3x),
            view.findViewById(R.id.q3y),
            view.findViewById(R.id.q3z),
            view.findViewById(R.id.q40),
            view.findViewById(R.id.q41),
            view.findViewById(R.id.q42),
            view.findViewById(R.id.q43),
            view.findViewById(R.id.q44),
        )

    override fun bind(i: Int, data: PlaybookConditionSelectNumItem) {
        val totalItemCount = data.conditionEditData.options.size
        numberViews.forEachIndexed { i, currentView ->
            if (i < totalItemCount) {
                // Each label is the option's toInt() value. Selection is cleared here so that only
                // the stored count gets highlighted below.
                currentView.text = data.conditionEditData.options[i].toInt().toString()
                currentView.visibility = View.VISIBLE
                currentView.isSelected = false
            } else {
                // Spare slots work like this: with no options, every slot is GONE; with 1 to 4
                // options, the rest of the first four stay INVISIBLE and slots 5 to 8 are GONE;
                // with 5 to 7 options, the rest stay INVISIBLE. For example, 3 options leave slot
                // 4 invisible and slots 5 to 8 gone.
                if (totalItemCount <= 0) {
                    currentView.visibility = View.GONE
                } else if (totalItemCount <= 4) {
                    if (i < 4) {
                        currentView.visibility = View.INVISIBLE
                    } else {
                        currentView.visibility = View.GONE
                    }
                } else {
                    currentView.visibility = View.INVISIBLE
                }

            }
        }
        val item =
            PlaybookConditionUtils.stringToConditionParams(data.conditionEditData.condition.params)
        // Matching parses each label back to an int, and only the first view whose number equals
        // micCount is selected.
        item?.micCount?.let {
            numberViews.firstOrNull { currentView ->
                currentView.text?.toString()?.parseIntSafely() == it
            }?.isSelected = true
        }
        numberViews.forEach { currentView ->
            currentView.setOnClickListener {
                // Tapping the number that is already selected does nothing; otherwise the
                // selection moves to the tapped view alone.
                if (!currentView.isSelected) {
                    numberViews.forEach { targetView ->
                        if (targetView == currentView) {
                            targetView.isSelected = true
                        } else {
                            targetView.isSelected = false
                        }
                    }
                    // The params are replaced with a new ConditionParams that holds only the
                    // chosen mic count.
                    currentView.text?.toString()?.parseIntSafely()?.let { micCount ->
                        data.conditionEditData.condition.params =
                            PlaybookConditionUtils.conditionParamsToString(ConditionParams(micCount))
                    }
                    listener?.onSelected(data.conditionEditData)
                }
            }
        }
        titleView.text = data.conditionEditData.title
        checkBox.isChecked = data.conditionEditData.checked
        setThrottledClick(500, container) {
            onToggle(data)
        }
        checkBox.isClickable = false
    }

    private fun onToggle(data: PlaybookConditionSelectNumItem) {
        if (!checkBox.isChecked) {
            checkBox.isChecked = true
            // Uses the first option value, or 1 when the options list is empty.
            val defaultSelectedIndex = data.conditionEditData.options.firstOrNull() ?: 1
            val item =
                PlaybookConditionUtils.stringToConditionParams(data.conditionEditData.condition.params)
            // Existing params that already hold a mic count are kept as they are; only a missing
            // or unparsable value gets the default and the operator.
            if (item == null || item.micCount == null) {
                numberViews.firstOrNull { currentView ->
                    currentView.text == defaultSelectedIndex.toString()
                }?.isSelected = true
                data.conditionEditData.condition.params =
                    PlaybookConditionUtils.conditionParamsToString(ConditionParams(defaultSelectedIndex))
                data.conditionEditData.condition.operator = "GREATER_THAN_OR_EQUAL_TO"
            }
            // Fires on every change from unchecked to checked, even when the stored params were
            // left alone.
            listener?.onSelected(data.conditionEditData)
        }
    }
}
