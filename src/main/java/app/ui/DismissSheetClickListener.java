/*
 * Debounced click handler that dismisses the given sheet, with a 300 ms window, and does nothing
 * when the clicked view is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class DismissSheetClickListener extends DebouncedClickListener {
    public final TuxSheet sheet;

    public DismissSheetClickListener(TuxSheet tuxSheet) {
        super(300L);
        this.sheet = tuxSheet;
    }

    @Override
    public final void onValidClick(View view) {
        if (view != null) {
            this.sheet.dismiss();
        }
    }
}
