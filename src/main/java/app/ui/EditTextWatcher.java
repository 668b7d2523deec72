/*
 * Forwards text edits from an ImageModeTextEditPanelScene to the panel's text-change callback.
 * Only onTextChanged does work: when its flag is false it logs the new text, then walks from the
 * scene's panel view to its edit-text action and invokes onTextChange, stopping quietly at the
 * first null link.
 */
package app.ui;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditTextWatcher implements TextChangeListener {
    public final ImageModeTextEditPanelScene scene;

    @Override
    public final void onTextChangeFinished() {
    }

    @Override
    public final void onTextChangeStarted() {
    }

    @Override
    public final void onTextChanged(Editable editable, boolean z) {
        if (!z) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("afterTextChanged: ");
            newBuilder.append((Object) editable);
            StringBuilderUtils.log(newBuilder);
            StickerContext stickerContext = this.scene.panelView;
            if (stickerContext != null) {
                TextStickerEditActions editTextAction = stickerContext.getEditTextAction();
                if (editTextAction != null) {
                    Function2<String, Editable, Unit> function22 = editTextAction.onTextChange;
                    if (function22 != null) {
                        // String.valueOf turns a null Editable into the text "null", so the
                        // callback always gets a non-null String together with the raw Editable.
                        function22.invoke(String.valueOf(editable), editable);
                    }
                }
            }
        }
    }

    public EditTextWatcher(ImageModeTextEditPanelScene imageModeTextEditPanelScene) {
        this.scene = imageModeTextEditPanelScene;
    }
}
