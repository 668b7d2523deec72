/*
 * Editor listener running a one-shot task: onChanged runs the component's delayedRunnable if set,
 * then sets it to null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorListener;

public final class PendingSelectListener extends NLEEditorListener {

    public final MixEditingMaterialComponent2 component;

    public PendingSelectListener(MixEditingMaterialComponent2 mixEditingMaterialComponent2) {
        this.component = mixEditingMaterialComponent2;
    }

    @Override // com.bytedance.ies.nle.editor_jni.NLEEditorListener
    public final void onChanged() {
        Runnable runnable = this.component.delayedRunnable;
        if (runnable != null) {
            runnable.run();
        }
        // Cleared after the run, so a runnable stored during that run is dropped.
        this.component.delayedRunnable = null;
    }
}
