/*
 * Flips the editor's icon toggle on each click. It swaps the toolbar icon to match, applies the
 * tint, and then refreshes the editor's view state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconToggleClickListener implements View.OnClickListener {
    public final BoardItemEditor editor;

    public IconToggleClickListener(BoardItemEditor boardItemEditor) {
        this.editor = boardItemEditor;
    }

    @Override
    public final void onClick(View view) {
        BoardItemEditor boardItemEditor = this.editor;
        // The flag is flipped before the branch, so the branch sees the new state: true shows cza
        // and false shows cy8.
        boardItemEditor.iconToggled = true ^ boardItemEditor.iconToggled;
        if (boardItemEditor.iconToggled) {
            LiveIconView liveIconView = boardItemEditor.toolbarIcon;
            if (liveIconView != null) {
                liveIconView.setIconAttr(R.attr.cza);
            }
        } else {
            LiveIconView liveIconView2 = boardItemEditor.toolbarIcon;
            if (liveIconView2 != null) {
                liveIconView2.setIconAttr(R.attr.cy8);
            }
        }
        // The same tint attribute is applied after either icon change.
        LiveIconView liveIconView3 = boardItemEditor.toolbarIcon;
        if (liveIconView3 != null) {
            liveIconView3.setIconTintAttr(R.attr.esh);
        }
        // Runs last so the refresh sees the new flag. If toolbarIcon is null, the flag still flips
        // and the state still refreshes.
        boardItemEditor.updateViewState();
    }
}
