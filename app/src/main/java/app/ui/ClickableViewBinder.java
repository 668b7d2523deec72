/*
 * Wraps a view group and acts on its child with id vl8: setClickListener attaches a listener and
 * hideView sets it to GONE.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ClickableViewBinder implements ClickBinder3 {
    public final ViewGroup group;

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        // The child is looked up again on every call, so one added after construction is still
        // found, and a missing child makes the call do nothing.
        View findViewById = this.group.findViewById(R.id.vl8);
        if (findViewById != null) {
            ViewUtils5.setOnClickListener(onClickListener, findViewById);
        }
    }

    /**
     * Hides the same view using View.GONE; if the view is absent, nothing happens.
     */
    public final void hideView() {
        View findViewById = this.group.findViewById(R.id.vl8);
        if (findViewById != null) {
            ViewUtils5.setVisibility(View.GONE, findViewById);
        }
    }

    public ClickableViewBinder(ViewGroup viewGroup) {
        this.group = viewGroup;
    }
}
