/*
 * Editor listener that runs a one-shot task on change: onChanged runs the component's delayedTask
 * if one is set, then clears the field.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorListener;

public final class PendingActionListener extends NLEEditorListener {

    public final VideoMixEditingMaterialComponent component;

    public PendingActionListener(VideoMixEditingMaterialComponent videoMixEditingMaterialComponent) {
        this.component = videoMixEditingMaterialComponent;
    }

    @Override // com.bytedance.ies.nle.editor_jni.NLEEditorListener
    public final void onChanged() {
        Runnable runnable = this.component.delayedTask;
        if (runnable != null) {
            runnable.run();
        }
        // Cleared after running, so a task that the runnable itself stores is discarded.
        this.component.delayedTask = null;
    }
}
