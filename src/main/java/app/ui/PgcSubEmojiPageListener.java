/*
 * Passes each selected page position to PGCSubEmojiInputDialogFragment.selectPage; unlike
 * EmojiPagerListener it does not react to scroll state changes.
 */
package app.ui;

import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;

/** PGCSubEmojiInputDialogFragment 的翻页监听 */
public final class PgcSubEmojiPageListener extends NoopPageChangeListener {
    public final PGCSubEmojiInputDialogFragment fragment;

    public PgcSubEmojiPageListener(PGCSubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectPage(position);
    }
}
