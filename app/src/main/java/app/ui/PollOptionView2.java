/*
 * Builds a RelativeLayout that inflates one of two layouts, chosen by isUserView, and keeps
 * references to the title and count text views found in it. setSelect recolours both text views
 * from one of two theme attributes, so selected and unselected differ only in text colour. Either
 * text view may be null, and every access checks for that.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PollOptionView2 extends RelativeLayout {
    public TextView titleView;
    public TextView countView;

    public PollOptionView2(Context context, boolean isUserView) {
        super(context);

        View container;
        if (isUserView) {
            // The child is inflated without being attached (last argument false), and the
            // constructor adds it itself at the end.
            container = ViewUtils5.inflate(
                    ViewUtils5.inflaterFrom(getContext()),
                    R.layout.i6n,
                    this,
                    false
            );
        } else {
            container = ViewUtils5.inflate(
                    ViewUtils5.inflaterFrom(getContext()),
                    R.layout.i6p,
                    this,
                    false
            );
        }

        // If inflation returns null, both fields stay null, and setSelect then skips the
        // recolouring.
        this.titleView = container != null
                ? (TextView) container.findViewById(R.id.yo0)
                : null;

        this.countView = container != null
                ? (TextView) container.findViewById(R.id.z8c)
                : null;
        addView(container);
    }

    /**
     * Both views get the same attribute: tl when selected and tn otherwise. The colour is resolved
     * from the view's context on every call rather than cached.
     */
    public void setSelect(boolean selected) {
        if (selected) {
            TextView title = this.titleView;
            if (title != null) {
                Context ctx = getContext();

                title.setTextColor(
                        ThemeUtils.resolveColor(R.attr.tl, ctx)
                );
            }

            TextView count = this.countView;
            if (count != null) {
                Context ctx = getContext();

                count.setTextColor(
                        ThemeUtils.resolveColor(R.attr.tl, ctx)
                );
            }
        } else {
            TextView title = this.titleView;
            if (title != null) {
                Context ctx = getContext();
                title.setTextColor(
                        ThemeUtils.resolveColor(R.attr.tn, ctx)
                );
            }

            TextView count = this.countView;
            if (count != null) {
                Context ctx = getContext();

                count.setTextColor(
                        ThemeUtils.resolveColor(R.attr.tn, ctx)
                );
            }
        }
    }
}
