/*
 * Binds a banner layout whose root is a ConstraintLayout, keeping six child views (start, end and
 * action icons, a content layout, a title and a container) in a holder whose getRoot returns the
 * root. bind checks the IDs in a fixed order and stops at the first missing child. It then throws
 * a NullPointerException naming that resource.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ConstraintBannerBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TuxIconView startIcon;
    public final TuxIconView endIcon;
    public final ConstraintLayout contentLayout;
    public final TuxTextView titleView;
    public final TuxIconView actionIcon;
    public final FrameLayout container;

    public ConstraintBannerBinding(ConstraintLayout root, TuxIconView startIcon, TuxIconView endIcon, ConstraintLayout contentLayout, TuxTextView titleView, TuxIconView actionIcon, FrameLayout container) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.actionIcon = actionIcon;
        this.container = container;
    }

    public static ConstraintBannerBinding bind(View view) {
        // id is updated before each lookup so the final error names the first view that could not
        // be found.
        int id = R.id.ccx;
        TuxIconView startIcon = (TuxIconView)ViewFinder.find(R.id.ccx, view);
        if(startIcon != null) {
            id = R.id.cd7;
            // The end icon is looked up under cd7, so a layout providing only cds fails binding
            // here.
            TuxIconView endIcon = (TuxIconView)ViewFinder.find(R.id.cd7, view);
            if(endIcon != null) {
                id = R.id.dol;
                // The dol child must be a ConstraintLayout, or the cast throws a
                // ClassCastException instead of the missing-view error.
                ConstraintLayout contentLayout = (ConstraintLayout)ViewFinder.find(R.id.dol, view);
                if(contentLayout != null) {
                    // The root view passed in must itself be a ConstraintLayout; it is cast only
                    // after the first three children have been found.
                    ConstraintLayout root = (ConstraintLayout)view;
                    id = R.id.uq4;
                    TuxTextView titleView = (TuxTextView)ViewFinder.find(R.id.uq4, view);
                    if(titleView != null) {
                        id = R.id.uq6;
                        TuxIconView actionIcon = (TuxIconView)ViewFinder.find(R.id.uq6, view);
                        if(actionIcon != null) {
                            id = R.id.xaq;
                            FrameLayout container = (FrameLayout)ViewFinder.find(R.id.xaq, view);
                            if(container != null) {
                                // Unlike the lookups, this constructor never fails.
                                return new ConstraintBannerBinding(root, startIcon, endIcon, contentLayout, titleView, actionIcon, container);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the lookup chain never falls through once all
        // six views are found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
