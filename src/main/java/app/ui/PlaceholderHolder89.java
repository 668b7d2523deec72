/*
 * Holder for a transparent spacer. createView builds a bare View that fills the parent's width,
 * has heightDp converted to pixels as its height and a transparent background. Binding comes from
 * BaseViewHolder13, whose hooks are empty.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class PlaceholderHolder89<T> extends BaseViewHolder13<T> {
    private static View createView(int heightDp, ViewGroup parent) {
        View view = new View(parent.getContext());

        ViewUtils5.setLayoutParams(
                view,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) DisplayUtils.dpToPxValue(heightDp, parent.getContext())
                )
        );

        view.setBackgroundColor(0);

        return view;
    }

    public PlaceholderHolder89(int heightDp, ViewGroup parent) {
        super(createView(heightDp, parent));
    }
}
