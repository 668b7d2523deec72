/*
 * Listener for playbook editor events: selecting, editing, enabling, removing and submitting
 * steps, adding and removing tasks, and field state changes that carry a position and a flag.
 */
package app.ui;

public interface PlaybookEventListener {
    void onFieldStateChanged(MaxLengthEditView maxLengthEditView, int i2, boolean z);

    void onStepContentChanged(PlaybookStep playbookStep, String str);

    void onStepEnabledChanged(PlaybookStep playbookStep, boolean z);

    void onStepRemoved(PlaybookStep playbookStep);

    void onStepSelected(PlaybookStep playbookStep);

    void onStepSubmitted(PlaybookStep playbookStep, String str, String str2, String str3);

    void onStepTitleChanged(PlaybookStep playbookStep, String str);

    void onTaskAdded(PlaybookStep playbookStep, PlaybookTask playbookTask);

    void onTaskRemoved(PlaybookStep playbookStep, PlaybookTask playbookTask);
}
