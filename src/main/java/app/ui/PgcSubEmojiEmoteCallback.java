/*
 * Handles emote picks in the PGC sub-space dialog. The current input is saved on the fragment,
 * then EmoteCache loads the emote and hands the result to an EmoteEditableLoadedCallback. That
 * callback also holds the editable read here and is built with 1 as its last argument. Pressing
 * send on this panel does nothing.
 */
package app.ui;

import lambdas.EmoteEditableLoadedCallback;

import android.text.Editable;
import android.view.KeyEvent;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;

public final class PgcSubEmojiEmoteCallback implements EmotePanelExtListener {
    public final PGCSubEmojiInputDialogFragment fragment;

    public PgcSubEmojiEmoteCallback(PGCSubEmojiInputDialogFragment pGCSubEmojiInputDialogFragment) {
        this.fragment = pGCSubEmojiInputDialogFragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.dismissPanel();
    }

    @Override
    public final void onEmojiSelected(EmojiItem emojiItem) {
        BaseCommentEditText baseCommentEditText = this.fragment.inputEditText;
        if (baseCommentEditText == null) {
            return;
        }
        Editable inputEditable = EditTextHooks.getInputEditable(baseCommentEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y20znkJXxMKycEQ2DSM8VKiuQKpoN8Z4Hs1BJNvyBA51GHYIg6RoLUB51FyqhIq", null));
        // A null editable stores the empty string, and that same null editable is passed on to the
        // load callback.
        this.fragment.inputText = inputEditable == null ? "" : inputEditable.toString();
        // Only EmoteModel items may arrive here, because any other EmojiItem fails this cast with
        // a ClassCastException.
        EmoteModel emoteModel = (EmoteModel) emojiItem;
        EmoteCache emoteCache = EmoteCache.instance;
        EmoteCache.loadEmote(emoteModel, EmoteScene.INPUT_PANNEL, this.fragment, new EmoteEditableLoadedCallback(this, inputEditable, emoteModel, 1));
    }

    @Override
    public final void onBackspace() {
        // A key-down of KEYCODE_DEL emulates the delete key.
        this.fragment.inputEditText.dispatchKeyEvent(new KeyEvent(0, 67));
    }

    @Override
    public final void onSend() {
    }

    @Override
    public final void onPanelAttached(EmoteTab emoteTab) {
    }
}
