/*
 * Holds a FrameLayout root to satisfy RootViewProvider. create inflates a fixed layout without
 * attaching it, adds it to the parent itself, and checks that one required child id exists. If
 * that child is missing, it throws a NullPointerException naming the id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class FrameHolder implements RootViewProvider {
    public final FrameLayout root;

    public FrameHolder(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FrameHolder create(LayoutInflater inflater, ViewGroup parent) {
        View rootView = ViewUtils5.inflate(inflater, R.layout.aco, parent, false);
        // The view is added before the check, so if the check throws, the inflated view remains in
        // parent.
        parent.addView(rootView);
        if (ViewFinder.find(R.id.lcb, rootView) == null) {
            String name = rootView.getResources().getResourceName(R.id.lcb);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The cast requires the inflated layout's root to be a FrameLayout.
        return new FrameHolder((FrameLayout) rootView);
    }
}
