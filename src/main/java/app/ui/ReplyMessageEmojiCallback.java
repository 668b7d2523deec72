/*
 * Handles the send-text callback for a ReplyMessagePanel by handing the text to the panel's
 * EmojiAnimController. The controller is created lazily on the first send; sticker selection and
 * dismissal do nothing.
 */
package app.ui;

import Y.ARunnableS91S0200000_25;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.detail.panel.ReplyMessagePanel;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReplyMessageEmojiCallback implements StickerListener4 {
    public final ReplyMessagePanel panel;

    public ReplyMessageEmojiCallback(ReplyMessagePanel replyMessagePanel) {
        this.panel = replyMessagePanel;
    }

    @Override
    public final void onSendText(View view, CharSequence charSequence) {
        EmojiAnimController emojiAnimController = panel.emojiController;
        // No controller exists until the first send inflates the view stub found under the panel's
        // root view.
        if (emojiAnimController == null) {
            ViewStub viewStub = (ViewStub) panel.rootView.findViewById(R.id.avc);
            View inflate = viewStub != null ? viewStub.inflate() : null;
            EmojiAnimPlayground emojiAnimPlayground = inflate instanceof EmojiAnimPlayground ? (EmojiAnimPlayground)inflate : null;
            // If the stub is missing, or inflates to some other view type, no controller is stored
            // and this text is not shown.
            if (emojiAnimPlayground != null) {
                panel.emojiController = new EmojiAnimController(emojiAnimPlayground);
                // The first text does not go to showText here; it goes, together with the panel,
                // to a runnable posted to the new playground view, which runs later from that
                // view's message queue.
                HandlerHook.viewPost(emojiAnimPlayground, new ARunnableS91S0200000_25(panel, charSequence, 14));
            }
        } else {
            // Later sends reuse the stored controller and show the text at once, converted to a
            // String.
            emojiAnimController.showText(charSequence.toString());
        }
    }

    @Override
    public final void onStickerSelected(SetSticker setSticker) {
    }

    @Override
    public final void onDismiss() {
    }
}
