/*
 * Handles Enter key events for the input view of LiveEmojiInputDialogFragment.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;

/** 拦截回车键（66），抬起时调用 sendComment(0) */
public final class LiveEmojiKeyListener implements View.OnKeyListener {
    public final LiveEmojiInputDialogFragment fragment;

    public LiveEmojiKeyListener(LiveEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        LiveEmojiInputDialogFragment fragment = this.fragment;
        if (66 == keyCode) {
            if (1 == event.getAction()) {
                fragment.sendComment(0);
            }
            // Both press and release are consumed so the view's default Enter handling does not
            // run, yet only the release sends, giving one send per key press.
            return true;
        }
        return false;
    }
}
