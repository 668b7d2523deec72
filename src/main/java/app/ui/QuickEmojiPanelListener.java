/*
 * Sheet callback tied to a quick emoji panel. Its start and stop hooks only call getClass on the
 * panel, which throws when panel is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem;

public final class QuickEmojiPanelListener extends AvatarSheetCallback {
    public final QuickEmojiPanelAssem panel;

    public QuickEmojiPanelListener(QuickEmojiPanelAssem panel) {
        this.panel = panel;
    }

    @Override
    public final void onStart() {
        this.panel.getClass();
    }

    @Override
    public final void onStop() {
        this.panel.getClass();
    }
}
