/*
 * Passes pager events of the emoji panel on to LiveEmojiInputDialogFragment, overriding only the
 * drag-state and page-selected callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;

/** LiveEmojiInputDialogFragment 的翻页监听 */
public final class EmojiPagerListener extends NoopPageChangeListener {
    public final LiveEmojiInputDialogFragment fragment;

    public EmojiPagerListener(LiveEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 1 = 用户开始拖动
        if (state == 1) {
            // The flag is set when a drag starts and never cleared here, so page changes made
            // without dragging leave it as it was.
            fragment.fansClubMode = Boolean.TRUE;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectTab(position, "comment_panel");
    }
}
