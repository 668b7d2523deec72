/*
 * Turns a chip selection into a condition duration and tells the view holder to refresh the edited
 * item.
 */
package app.ui;

public final class PlaybookDurationListener implements ChipInputListener {
    public final PlaybookConditionSelectTimeItem timeEditor;
    public final DurationViewHolder durationViewHolder;

    @Override
    public final void onInputChanged(int index, String value) {
        Logger26.log("PlaybookConditionSelectTimeViewHolder", "curIndex=" + index + ", curValue=" + value);
        // The index is zero-based in steps of ten: index 0 sets 10 and index 2 sets 30. The value
        // string is only logged.
        this.timeEditor.conditionEditData.condition.setDuration((index + 1) * 10);
        this.durationViewHolder.onItemChanged(this.timeEditor);
    }

    public PlaybookDurationListener(PlaybookConditionSelectTimeItem timeEditor, DurationViewHolder durationViewHolder) {
        this.timeEditor = timeEditor;
        this.durationViewHolder = durationViewHolder;
    }
}
