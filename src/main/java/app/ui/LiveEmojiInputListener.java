/*
 * Marks the fragment's inputSource as 1 each time onInputChanged fires; this class never sets it
 * back.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;

public final class LiveEmojiInputListener implements InputChangeListener {
    public final LiveEmojiInputDialogFragment fragment;

    public LiveEmojiInputListener(LiveEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInputChanged() {
        fragment.inputSource = 1;
    }
}
