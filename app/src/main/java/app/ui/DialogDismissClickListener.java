/*
 * Click handler that closes the held fragment as a dialog. The fragment must be a DialogFragment
 * or the cast throws ClassCastException, and dismissAllowingStateLoss lets it close even after the
 * host state was saved.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public DialogDismissClickListener(Fragment dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) this.fragment).dismissAllowingStateLoss();
    }
}
