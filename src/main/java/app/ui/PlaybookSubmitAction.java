/*
 * Submit callback that reports a step to the holder's event listener with the current title text,
 * the content text and the step's group name.
 */
package app.ui;

public final class PlaybookSubmitAction implements SubmitCallback2 {
    public final PlaybookEditorViewHolder2 viewHolder;
    public final PlaybookEditorStepItem stepItem;

    /**
     * The step item is the first constructor argument and the holder is the second.
     */
    public PlaybookSubmitAction(PlaybookEditorStepItem playbookEditorStepItem, PlaybookEditorViewHolder2 playbookEditorViewHolder2) {
        this.viewHolder = playbookEditorViewHolder2;
        this.stepItem = playbookEditorStepItem;
    }

    @Override
    public final void onSubmit() {
        PlaybookEditorViewHolder2 playbookEditorViewHolder2 = this.viewHolder;
        PlaybookEventListener playbookEventListener = playbookEditorViewHolder2.listener;
        if (playbookEventListener != null) {
            PlaybookStep playbookStep = this.stepItem.playbookStep;
            // Both texts are read from the fields at submit time rather than cached, and nothing
            // is read when the listener is null.
            String title = playbookEditorViewHolder2.titleField.getEditable();
            String content = this.viewHolder.contentField.getEditable();
            PlaybookEditorExtraModel extraModel = this.stepItem.extraModel;
            // The group name is null when the step item has no extra model.
            playbookEventListener.onStepSubmitted(playbookStep, title, content, extraModel != null ? extraModel.groupName : null);
        }
    }
}
