/*
 * Sends the selected duration index to the callback and logs the click; deselection events do
 * nothing at all.
 */
package app.ui

class DurationSelectListener(

    private val callback: (Int)->Unit,
    private val fragment: AIPlaygroundSettingsFragment
) : OnSegmentSelectedListener {


    override fun onDurationSelected(index: Int, selected: Boolean) {
        if (selected) {
            callback(index)
            fragment.actions().mobAction.invoke("click_choose_duration")

        }
    }
}
