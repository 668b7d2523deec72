/*
 * Dialog key listener that hands only the release of the back key to the wrapped fragment's
 * onBackPress and returns its result as the consumed flag.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ss.android.ugc.aweme.ecommerce.common.ECBaseSheetFragment;

public final class FragmentKeyListener implements DialogInterface.OnKeyListener {
    public final ECBaseSheetFragment fragment;

    public FragmentKeyListener(ECBaseSheetFragment eCBaseSheetFragment) {
        this.fragment = eCBaseSheetFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP; other keys and the key press
        // itself return false, leaving them to the dialog.
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        return this.fragment.onBackPress();
    }
}
