/*
 * Dismisses the held fragment on click. dismissAllowingStateLoss lets the dismissal proceed even
 * after the host has saved its instance state.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Clicking dismisses the DialogFragment.
 */
public final class DialogDismissListener9 implements View.OnClickListener {

    /**
     * Must be a DialogFragment when clicked, or onClick throws ClassCastException.
     */
    public final Fragment fragment;

    public DialogDismissListener9(Fragment frag) {
        this.fragment = frag;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) fragment).dismissAllowingStateLoss();
    }
}
