/*
 * Relays emoji panel events to a live comment input dialog. A picked emoji goes into its edit
 * text, backspace becomes a delete key press, and send and dismiss are forwarded to the fragment.
 * An emoji is accepted only while the counted length stays within 100, otherwise a toast is shown.
 * Each insertion first tells the fragment's emoteFixTextHelper about it at the caret and then
 * inserts the text, with suppressTextChange held true around both steps. When a setting is on,
 * bitmap emojis also get an image span over their inserted text.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveEmojiInputCallback implements EmojiInputListener {
    public final LiveEmojiInputDialogFragment fragment;

    public LiveEmojiInputCallback(LiveEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        // The trace exit runs only when enter returned true, so each recorded entry is paired with
        // exactly one exit.
        boolean traced = MethodIDManager.enter(72081);
        this.fragment.dismissFragment();
        if (traced) {
            MethodIDManager.exit();
        }
    }

    @Override
    public final void onEmojiSelected(EmojiItem emojiItem) {
        // A bitmap item counts as a fixed 2 toward the limit, whatever its emojiText length. For
        // example, a counted length of 98 gives 100 and the emoji is inserted, while 99 gives 101
        // and the toast is shown.
        if (emojiItem instanceof BitmapEmojiItem) {
            BitmapEmojiItem bitmapEmojiItem = (BitmapEmojiItem) emojiItem;
            String str = bitmapEmojiItem.emojiText;
            LiveEmojiInputDialogFragment liveEmojiInputDialogFragment = this.fragment;
            int totalLength = liveEmojiInputDialogFragment.emoteFixTextHelper.calculateLength(EditTextHooks.getEditTextSpannable(liveEmojiInputDialogFragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGA==", null)), null) + 2;
            if (totalLength <= 100) {
                // The caret is read before any insertion so that the span below covers exactly the
                // inserted characters.
                int selectionStart = this.fragment.inputEditText.getSelectionStart();
                this.fragment.suppressTextChange = true;
                this.fragment.emoteFixTextHelper.insertText(selectionStart, bitmapEmojiItem.emojiText);
                this.fragment.insertText(str);
                EmojiLayoutHelper emojiLoader = EmojiTextHelper.emojiLoader;
                CommentEditText commentEditText = this.fragment.inputEditText;
                if (LiveCommentDrawableEmojiSetting.INSTANCE.getValue()) {
                    Bitmap bitmap = bitmapEmojiItem.bitmap;
                    if (bitmap != null) {
                        Editable editTextText = EditTextHooks.getEditTextText(commentEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0UZlslQr3F3R5tjPHDq9c5Gz18UPhNqxUvSQ=", null));
                        String str2 = bitmapEmojiItem.emojiText;
                        Resources resources = commentEditText.getResources();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                        // The span runs from the caret to the caret plus the emojiText length, so
                        // caret 4 and a 6-char text cover 4 to 10. Flag 33 is
                        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join the
                        // span.
                        editTextText.setSpan(EmojiTextHelper.createEmojiSpan(selectionStart, bitmapEmojiItem.emojiText.length() + selectionStart, bitmapDrawable, str2), selectionStart, bitmapEmojiItem.emojiText.length() + selectionStart, 33);
                    }
                }
                // The flag is cleared only on this success path, because the toast path never set
                // it.
                this.fragment.suppressTextChange = false;
                return;
            }
            ToastUtils.show(this.fragment.getString(R.string.nkw));
        } else if (emojiItem != null && emojiItem.previewEmoji != null) {
            CommentEditText commentEditText = this.fragment.inputEditText;
            if (commentEditText != null && EditTextHooks.getEditableOrNull(commentEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGA==", null)) != null) {
                LiveEmojiInputDialogFragment liveEmojiInputDialogFragment = this.fragment;
                int totalLength = liveEmojiInputDialogFragment.emoteFixTextHelper.calculateLength(EditTextHooks.getEditTextSpannable(liveEmojiInputDialogFragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGA==", null)), null) + emojiItem.previewEmoji.length();
                if (totalLength > 100) {
                    ToastUtils.show(this.fragment.getString(R.string.nkw));
                    return;
                }
                if (TextUtils.isEmpty(emojiItem.previewEmoji)) {
                    return;
                }
                // Here the flag is raised before the caret is read. The helper still learns of the
                // insertion before the fragment edits the text, as in the bitmap path.
                this.fragment.suppressTextChange = true;
                int selectionStart2 = this.fragment.inputEditText.getSelectionStart();
                this.fragment.emoteFixTextHelper.insertText(selectionStart2, emojiItem.previewEmoji);
                this.fragment.insertText(emojiItem.previewEmoji);
                this.fragment.suppressTextChange = false;
            }
        }
    }

    @Override
    public final void onBackspace() {
        // Sends a key-down of KEYCODE_DEL (67), so the edit text deletes as if the delete key were
        // pressed.
        this.fragment.inputEditText.dispatchKeyEvent(new KeyEvent(0, 67));
    }

    @Override
    public final void onSend() {
        this.fragment.sendComment(1);
    }

    @Override
    public final void onAttach(EmoteTab emoteTab) {
    }
}
