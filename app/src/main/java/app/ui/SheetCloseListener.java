/*
 * Click handler that casts the held fragment to LiveSheetFragment and calls close(1) on it.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

/**
 * Clicking closes the LiveSheetFragment with action 1.
 */
public final class SheetCloseListener implements View.OnClickListener {

    /**
     * Must be a LiveSheetFragment when clicked; any other Fragment makes onClick throw
     * ClassCastException.
     */
    public final Fragment fragment;

    public SheetCloseListener(Fragment frag) {
        this.fragment = frag;
    }

    @Override
    public final void onClick(View view) {
        ((LiveSheetFragment) fragment).close(1);
    }
}
