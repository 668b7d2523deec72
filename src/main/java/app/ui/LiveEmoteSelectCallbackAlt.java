/*
 * Follows the same flow as LiveEmoteSelectCallback, but for the extended panel listener. The
 * fragment's input text is saved first, then EmoteCache loads the chosen emote and reports to an
 * EmoteLoadedCallback built with 0 instead of 1 as its last argument.
 */
package app.ui;

import lambdas.EmoteLoadedCallback;

import android.text.Editable;
import android.view.KeyEvent;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class LiveEmoteSelectCallbackAlt implements EmotePanelExtListener {
    public final LiveEmojiInputDialogFragment fragment;

    public LiveEmoteSelectCallbackAlt(LiveEmojiInputDialogFragment liveEmojiInputDialogFragment) {
        this.fragment = liveEmojiInputDialogFragment;
    }

    @Override
    public final void onDismiss() {
        boolean traced = MethodIDManager.enter(72081);
        this.fragment.dismissFragment();
        if (traced) {
            MethodIDManager.exit();
        }
    }

    @Override
    public final void onEmojiSelected(EmojiItem emojiItem) {
        CommentEditText commentEditText = this.fragment.inputEditText;
        if (commentEditText == null) {
            return;
        }
        Editable editableOrNull = EditTextHooks.getEditableOrNull(commentEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGA==", null));
        // The text is saved before the load begins. A null editable is stored as the empty string.
        this.fragment.inputText = editableOrNull == null ? "" : editableOrNull.toString();
        // Only EmoteModel items may reach this point, because any other EmojiItem fails the cast
        // with a ClassCastException.
        EmoteModel emoteModel = (EmoteModel) emojiItem;
        EmoteCache emoteCache = EmoteCache.instance;
        EmoteCache.loadEmote(emoteModel, EmoteScene.INPUT_PANNEL, this.fragment, new EmoteLoadedCallback(this, emoteModel, 0));
    }

    @Override
    public final void onBackspace() {
        // A key-down of KEYCODE_DEL (67) emulates the delete key on the edit text.
        this.fragment.inputEditText.dispatchKeyEvent(new KeyEvent(0, 67));
    }

    @Override
    public final void onSend() {
        this.fragment.sendComment(1);
    }

    @Override
    public final void onPanelAttached(EmoteTab emoteTab) {
    }
}
