/*
 * Marks the fragment's inputSource as 1 each time onInputChanged fires, with no reset in this
 * class.
 */
package app.ui;

import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;

public final class PgcSubEmojiInputListener implements InputChangeListener {
    public final PGCSubEmojiInputDialogFragment fragment;

    public PgcSubEmojiInputListener(PGCSubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInputChanged() {
        fragment.inputSource = 1;
    }
}
