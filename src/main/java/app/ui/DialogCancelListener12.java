/*
 * Sends a dialog cancel to one of two handlers, picked by kind. Each handler casts target to the
 * type it expects: kind 0 closes a template editor session once, and kind 1 completes a strip
 * music preview.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener12 implements android.content.DialogInterface.OnCancelListener {

    public static final void onCancelEditor(DialogCancelListener12 self, DialogInterface dialog) {
        var scene = (PugcTemplateEditScene) self.target;
        // Runs only while a cancel is pending and no refresh is queued. Setting both flags below
        // turns a repeated cancel into a no-op.
        if (!scene.needsRefresh && scene.cancelPending) {
            var editor = scene.editorSession;
            if (editor == null) editor = null;

            if (editor != null) editor.close();
            scene.needsRefresh = true;
            scene.cancelPending = false;
        }
    }

    public static final void onCancelStrip(DialogCancelListener12 self, DialogInterface dialog) {
        ((StripMusicPreviewComponent) self.target).completeStrip();
    }
    public final int kind;
    /**
     * Cast by each handler to the type its kind expects, so a target of the wrong type throws
     * ClassCastException when the dialog is cancelled.
     */
    public Object target;

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0 -> onCancelEditor(this, dialog);
            case 1 -> onCancelStrip(this, dialog);
        }
    }
    public DialogCancelListener12(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
