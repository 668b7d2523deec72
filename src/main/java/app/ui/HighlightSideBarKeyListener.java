/*
 * Dismisses the side bar cell's popup when the back key is pressed down, then clears the cell's
 * popup reference.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui.LiveHighlightSideBarCell;

public final class HighlightSideBarKeyListener implements View.OnKeyListener {
    public final LiveHighlightSideBarCell sideBarCell;

    public HighlightSideBarKeyListener(LiveHighlightSideBarCell sideBarCell) {
        this.sideBarCell = sideBarCell;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK; every other event is ignored.
        if (!(event.getAction() == 0 && keyCode == 4)) {
            return false;
        }
        LiveHighlightSideBarCell liveHighlightSideBarCell2 = sideBarCell;
        if (liveHighlightSideBarCell2.popup != null) {
            PopupDialog popup = liveHighlightSideBarCell2.popup;
            if (popup != null) {
                popup.dismiss();
            }
        }
        liveHighlightSideBarCell2.popup = null;
        // Returns false even after dismissing, so the back event still reaches other handlers.
        return false;
    }
}
