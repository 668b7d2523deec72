/*
 * Dialog key listener that forwards the back key to the region picker fragment's content fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ss.android.ugc.aweme.ecommerce.base.address.widget.RegionPickerDialogFragment;

public final class RegionDialogKeyListener implements DialogInterface.OnKeyListener {
    public final RegionPickerDialogFragment fragment;

    public RegionDialogKeyListener(RegionPickerDialogFragment regionPickerDialogFragment) {
        this.fragment = regionPickerDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only key code 4 (KEYCODE_BACK) with action 1 (ACTION_UP) is forwarded; the event counts
        // as consumed only if the content fragment's onBackPressed returns true.
        return i == 4 && keyEvent != null && keyEvent.getAction() == 1 && ((BackPressHandler11) this.fragment.contentFragment).onBackPressed();
    }
}
