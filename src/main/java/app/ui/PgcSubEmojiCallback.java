/*
 * Relays emoji panel events to the PGC sub-space input dialog. A plain emoji is inserted at the
 * caret only when the counted text length plus the emoji length fits the limit. The limit is 15
 * while danmuOpen is true and getMaxInputLength() otherwise; over the limit a toast is shown. The
 * editable is changed while suppressTextChange is held, and the emoteFixTextHelper is updated
 * afterwards at the same caret.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PgcSubEmojiCallback implements EmojiInputListener {
    public final PGCSubEmojiInputDialogFragment fragment;

    public PgcSubEmojiCallback(PGCSubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        this.fragment.dismissPanel();
    }

    @Override
    public final void onEmojiSelected(EmojiItem emojiItem) {
        // A null item, a null previewEmoji, a null edit text or a null editable each ends the call
        // with no feedback.
        if (emojiItem != null && emojiItem.previewEmoji != null) {
            BaseCommentEditText baseCommentEditText = this.fragment.inputEditText;
            if (baseCommentEditText != null && EditTextHooks.getInputEditable(baseCommentEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y20znkJXxMKycEQ2DSM8VKiuQKpoN8Z4Hs1BJNvyBA51GHYIg6RoLUB51FyqhIq", null)) != null) {
                PGCSubEmojiInputDialogFragment pgcFragment = this.fragment;
                int totalLength = pgcFragment.emoteFixTextHelper.calculateLength(EditTextHooks.hookBaseCommentEditable(pgcFragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y20znkJXxMKycEQ2DSM8VKiuQKpoN8Z4Hs1BJNvyBA51GHYIg6RoLUB51FyqhIq", null)), null) + emojiItem.previewEmoji.length();
                // For example, with danmuOpen true, a counted 13 plus a 2-char emoji gives 15 and
                // is inserted. A 3-char emoji gives 16 and shows the toast.
                if (totalLength <= (this.fragment.danmuOpen ? 15 : this.fragment.getMaxInputLength())) {
                    // An empty previewEmoji passes the limit check but inserts nothing.
                    if (TextUtils.isEmpty(emojiItem.previewEmoji)) {
                        return;
                    }
                    int selectionStart = this.fragment.inputEditText.getSelectionStart();
                    Editable editable = EditTextHooks.getInputEditable(this.fragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y20znkJXxMKycEQ2DSM8VKiuQKpoN8Z4Hs1BJNvyBA51GHYIg6RoLUB51FyqhIq", null));
                    this.fragment.suppressTextChange = true;
                    editable.insert(selectionStart, emojiItem.previewEmoji);
                    this.fragment.suppressTextChange = false;
                    // The helper is updated after the flag is cleared, using the caret read before
                    // the insert, so both positions agree.
                    this.fragment.emoteFixTextHelper.insertText(selectionStart, emojiItem.previewEmoji);
                    return;
                }
                ToastUtils.show(this.fragment.danmuOpen ? this.fragment.getString(R.string.nkw) : this.fragment.getString(R.string.nkw));
            }
        }
    }

    @Override
    public final void onBackspace() {
        // A key-down of KEYCODE_DEL (67) deletes as the delete key would.
        this.fragment.inputEditText.dispatchKeyEvent(new KeyEvent(0, 67));
    }

    @Override
    public final void onSend() {
        this.fragment.sendMessage(1);
    }

    @Override
    public final void onAttach(EmoteTab emoteTab) {
    }
}
