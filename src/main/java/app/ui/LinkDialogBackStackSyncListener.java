/*
 * Keeps a link dialog's views in step with its fragment back stack, with the same steps as
 * LinkDialogBackStackListener; only onBackStackChanged does anything. When the primary contract
 * view is valid and the dialog window exists, the view's state is applied to the dialog. The idle
 * view is then shown for a clickable state, or hidden along with a background change otherwise.
 * Last, and in every case, the primary view's root is shown and the secondary's hidden, with null
 * passed when a fragment or view is missing.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkDialogBackStackSyncListener implements BackStackChangeListener2 {
    public final LinkDialog dialog;
    public final View rootView;

    public LinkDialogBackStackSyncListener(View contentView, LinkDialog sheetInstance) {
        this.dialog = sheetInstance;
        this.rootView = contentView;
    }

    @Override
    public void onBackStackChangeProgressed(BackStackChangeEvent paramBackStackEventCompat) {
    }

    @Override
    public void onBackStackChangeCancelled() {
    }

    @Override
    public void onBackStackChanged() {
        InteractDialogFragmentBaseContract$AbsView abstractView =
                dialog.getPresenter().getPrimaryContractView();
        // All three checks must pass before any state is applied: the view must exist, it must
        // report mStatusViewValid, and the dialog's window must be present.
        if (abstractView != null
                && abstractView.mStatusViewValid
                && dialog.getDialog() != null) {
            final LinkDialog dialog = this.dialog;
            final LiveMatchPanelState panelState = abstractView.getStateHolder();
            dialog.applyState(panelState);
            // This reads the dialog's state after applyState has updated it, so the order of these
            // two steps matters.
            if (dialog.dialogState.isClickable) {
                View idleView = this.rootView.findViewById(R.id.m8i);
                if (idleView != null) {
                    ViewUtils5.setVisibility(View.VISIBLE, idleView);
                }
            } else {
                // Both views are found in the constructor's root view, and a missing id simply
                // skips its step.
                View idleView = this.rootView.findViewById(R.id.m8i);
                if (idleView != null) {
                    ViewUtils5.setVisibility(View.GONE, idleView);
                }
                View bgView = this.rootView.findViewById(R.id.i4p);
                if (bgView != null) {
                    // Nothing in the clickable branch resets this background.
                    bgView.setBackgroundResource(R.drawable.dw2);
                }
            }
        }
        // Runs unconditionally, and the presenter is queried again for each fragment.
        final Fragment primaryFragment = dialog.getPresenter().getPrimaryContractView();
        final View primaryView = primaryFragment != null
                ? primaryFragment.getView()
                : null;
        LiveUtilsKt.setVisible(primaryView);
        final Fragment secondaryFragment =
                dialog.getPresenter().getSecondaryContractView();
        final View secondaryView = secondaryFragment != null
                ? secondaryFragment.getView()
                : null;
        LiveUtilsKt.setGone(secondaryView);
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean paramBoolean) {
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean paramBoolean) {
    }
}
