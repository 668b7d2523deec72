/*
 * Runs when a single-selection sheet's dialog appears and sets the top padding of one view inside
 * the sheet's content to zero. The view's left, right and bottom paddings are kept as they are.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.tux.sheet.selectsheet.TuxSingleSelectionSheet;
import com.ss.android.ugc.tiktok.lite.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final TuxSingleSelectionSheet sheet;

    public DialogShowListener(TuxSingleSelectionSheet tuxSingleSelectionSheet) {
        this.sheet = tuxSingleSelectionSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View findViewById;
        View view = this.sheet.getView();
        // Removes the top padding of the sheet content once shown
        if (!(view == null || (findViewById = view.findViewById(R.id.ty8)) == null)) {
            findViewById.setPadding(findViewById.getPaddingLeft(), 0, findViewById.getPaddingRight(), findViewById.getPaddingBottom());
        }
    }
}
