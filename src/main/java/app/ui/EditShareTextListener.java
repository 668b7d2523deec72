/*
 * Reacts to text edits in the share keyboard dialog by fading its emoji panel in when the text is
 * empty and the keyboard hidden, and out otherwise, using isEmojiPanelShown to avoid repeated
 * fade-outs.
 */
package app.ui;

import Y.ALAdapterOneRef;

import com.ss.android.ugc.aweme.im.sdk.editshare.sendto.EditShareKeyboardDialogFragment;

public final class EditShareTextListener implements TextChangeListener2 {
    public final EditShareKeyboardDialogFragment fragment;

    public EditShareTextListener(EditShareKeyboardDialogFragment editShareKeyboardDialogFragment) {
        this.fragment = editShareKeyboardDialogFragment;
    }

    @Override // X.TextChangeListener2
    public final void onTextChanged(CharSequence charSequence) {
        boolean z;
        if (charSequence.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        EditShareKeyboardDialogFragment editShareKeyboardDialogFragment = this.fragment;
        // The non-short-circuit & evaluates both sides; fade-in restarts on every qualifying
        // change, while fade-out runs only once until the fade-in branch clears the flag again.
        if (z & !editShareKeyboardDialogFragment.keyboardVisible) {
            editShareKeyboardDialogFragment.isEmojiPanelShown = false;
            editShareKeyboardDialogFragment.getEmojiPanel().animate().setListener(new ALAdapterOneRef(this.fragment, 1)).alpha(1.0f).setDuration(130);
        } else if (!editShareKeyboardDialogFragment.isEmojiPanelShown) {
            editShareKeyboardDialogFragment.isEmojiPanelShown = true;
            editShareKeyboardDialogFragment.getEmojiPanel().animate().setListener(new ALAdapterOneRef(this.fragment, 2)).alpha(0.0f).setDuration(130);
        }
    }
}
