/*
 * Binds a banner layout whose root is a LinearLayout. It looks up required child views by ID and
 * keeps them in a holder whose getRoot returns the root. bind checks the IDs in a fixed order and
 * stops at the first missing one, throwing a NullPointerException that names that view's resource.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BannerBinding implements RootViewProvider {
    public final LinearLayout root;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final LinearLayout contentLayout;
    public final TuxTextView titleView;
    public final FrameLayout container;

    public BannerBinding(LinearLayout root, ImageView startIcon, ImageView endIcon, LinearLayout contentLayout, TuxTextView titleView, FrameLayout container) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.container = container;
    }

    public static BannerBinding bind(View view) {
        // id always holds the ID being looked up, so the error after the chain names exactly the
        // view that was missing.
        int id = R.id.ccx;
        // A child of the wrong type fails the cast with a ClassCastException rather than the
        // missing-view error.
        ImageView startIcon = (ImageView)ViewFinder.find(R.id.ccx, view);
        if(startIcon != null) {
            id = R.id.cds;
            ImageView endIcon = (ImageView)ViewFinder.find(R.id.cds, view);
            if(endIcon != null) {
                id = R.id.dol;
                View content = ViewFinder.find(R.id.dol, view);
                if(content != null) {
                    // The root must itself be a LinearLayout; it is cast only after the first
                    // three children are found.
                    LinearLayout root = (LinearLayout)view;
                    id = R.id.uq4;
                    TuxTextView titleView = (TuxTextView)ViewFinder.find(R.id.uq4, view);
                    if(titleView != null) {
                        id = R.id.uq6;
                        // The uq6 view is only required to be present; it is not stored in this
                        // binding.
                        View actionIcon = ViewFinder.find(R.id.uq6, view);
                        if(actionIcon != null) {
                            id = R.id.xaq;
                            FrameLayout container = (FrameLayout)ViewFinder.find(R.id.xaq, view);
                            if(container != null) {
                                // root fills both the root and the contentLayout slots; the
                                // located dol view is only checked for presence.
                                return new BannerBinding(root, startIcon, endIcon, root, titleView, container);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the message identify
        // the view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
