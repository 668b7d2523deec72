/*
 * Keeps a link dialog's views in step with its fragment back stack; only onBackStackChanged does
 * anything. When the primary contract view exists, is valid and the dialog window is present, it
 * applies that view's state to the dialog. It then shows the idle view if the applied state is
 * clickable, or hides it and sets a background otherwise. After that it always asks to show the
 * primary view's root and hide the secondary's, passing null when a fragment or its view is
 * missing.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkDialogBackStackListener implements BackStackChangeListener2 {
    public final LinkDialog dialog;
    public final View rootView;

    public LinkDialogBackStackListener(View contentView, LinkDialog sheetInstance) {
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
        // State is applied only when the view exists, reports mStatusViewValid, and the dialog's
        // window is still there.
        if (abstractView != null
                && abstractView.mStatusViewValid
                && dialog.getDialog() != null) {
            final LinkDialog dialog = this.dialog;
            final LiveMatchPanelState panelState = abstractView.getStateHolder();
            dialog.applyState(panelState);
            // dialogState is read after applyState, so this branch follows the state that was just
            // applied.
            if (dialog.dialogState.isClickable) {
                View idleView = this.rootView.findViewById(R.id.m8i);
                if (idleView != null) {
                    ViewUtils5.setVisibility(View.VISIBLE, idleView);
                }
            } else {
                // The idle view and the background view are looked up in the root view given to
                // the constructor, and each lookup may come back empty.
                View idleView = this.rootView.findViewById(R.id.m8i);
                if (idleView != null) {
                    ViewUtils5.setVisibility(View.GONE, idleView);
                }
                View bgView = this.rootView.findViewById(R.id.i4p);
                if (bgView != null) {
                    // The clickable branch does not set this background back, so it stays after
                    // the state becomes clickable again.
                    bgView.setBackgroundResource(R.drawable.dw2);
                }
            }
        }
        // These last steps run whether or not the state above was applied, and they call the
        // presenter again instead of reusing the view fetched earlier.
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
