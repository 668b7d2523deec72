/*
 * Puts a selected emoji's text into a comment EditText, inserting it at the cursor or replacing
 * the selected range, then moves the cursor just past it. onEmojiSelected is the only
 * CommentEventListener callback here that does any work. When its first argument is 2, the text is
 * also handed to the StringCallback6 before the field is edited.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;

public final class CommentEmojiInsertListener implements CommentEventListener {
    public final EditText editText;
    public final StringCallback6 callback;

    @Override
    public final void onAwemeUpdated(Aweme aweme) {
    }

    @Override
    public final void onCommentDismiss() {
    }

    @Override
    public final void onEmojiClicked(CommentPersonalizedEmoji commentPersonalizedEmoji, int i, int i2) {
    }

    @Override
    public final void onCommentsHidden() {
    }

    @Override
    public final void onViewAttached(View view, MixedStickerItem mixedStickerItem) {
    }

    public CommentEmojiInsertListener(EditText editText, EmojiInsertCallback emojiInsertCallback) {
        this.editText = editText;
        this.callback = emojiInsertCallback;
    }

    @Override
    public final void onEmojiSelected(int i, int i2, String str) {
        // A null string leaves both the text and the cursor untouched.
        if (str != null) {
            if (i == 2) {
                this.callback.onTextReady(str);
            }
            int selectionStart = this.editText.getSelectionStart();
            int selectionEnd = this.editText.getSelectionEnd();
            // A selection of -1, meaning no cursor, is clamped to 0, so the text goes at the
            // start.
            if (selectionStart <= 0) {
                selectionStart = 0;
            }
            if (selectionEnd <= 0) {
                selectionEnd = 0;
            }
            // An empty selection means a plain insert at the cursor.
            if (selectionStart == selectionEnd) {
                TextUtils6.getEditableText(this.editText,
                        new CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmd5rc0jMHFXdoZ37v3DmEameZduQpuHcz9o3N2yIDoMDNXN/G3uRPAFeT4J0p",
                        null)).insert(selectionStart, str);
            } else {
                // A non-empty range is replaced. A range that no longer fits the text throws
                // IndexOutOfBoundsException, which is reported instead of escaping the callback.
                try {
                    TextUtils6.getEditableText(this.editText,
                            new CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmd5rc0jMHFXdoZ37v3DmEameZduQpuHcz9o3N2yIDoMDNXN/G3uRPAFeT4J0p",
                            null)).replace(selectionStart, selectionEnd, str);
                } catch (IndexOutOfBoundsException e) {
                    ViewUtils5.reportError(e);
                }
            }
            // The cursor target is the start plus the inserted length: with start 3 and a
            // 2-character emoji, the cursor lands at 5.
            int length = selectionStart + str.length();
            // A target at or past the end is pinned to the text length, so setSelection always
            // gets an index inside the text.
            if (length >= this.editText.length()) {
                EditText editText = this.editText;
                editText.setSelection(editText.length());
                return;
            }
            this.editText.setSelection(length);
        }
    }
}
