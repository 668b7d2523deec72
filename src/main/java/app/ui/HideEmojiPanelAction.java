/*
 * Wraps the receiver's hideEmojiPanel method as a no-argument function. Invoking it dismisses the
 * receiver's emoji panel dialog when one is set, then returns Unit.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideEmojiPanelAction extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        // The receiver given to the constructor must be a DialogHolder6, or this cast throws.
        DialogFragment dialogFragment = ((DialogHolder6) this.receiver).emojiPanelDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        return Unit.INSTANCE;
    }

    public HideEmojiPanelAction(Object obj) {
        super(0, obj, DialogHolder6.class, "hideEmojiPanel", "hideEmojiPanel()V", 0);
    }
}
