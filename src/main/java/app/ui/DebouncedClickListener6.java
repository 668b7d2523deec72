/*
 * Click listener whose base class takes a debounce interval of 300; a debounced click with a
 * non-null view collapses the holder's sheet unless the holder is already marked collapsed.
 */
package app.ui;

import android.view.View;

public final class DebouncedClickListener6 extends DebouncedClickListener9 {
    public final SmbInfoViewHolder owner;

    public DebouncedClickListener6(SmbInfoViewHolder smbInfoViewHolder) {
        super(300L);
        this.owner = smbInfoViewHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            SmbInfoViewHolder smbInfoViewHolder = this.owner;
            if (!smbInfoViewHolder.collapsed) {
                smbInfoViewHolder.sheetController.collapse();
            }
        }
    }
}
