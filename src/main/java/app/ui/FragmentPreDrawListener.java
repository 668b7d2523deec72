/*
 * One-shot pre-draw listener. On the first pre-draw pass it refreshes the fragment, removes itself
 * from the view's tree observer and cancels that draw.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.ui.FriendsTabContainerFragment;

public final class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FriendsTabContainerFragment fragment;
    public final View             view;
    
    public FragmentPreDrawListener(FriendsTabContainerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        fragment.refresh();
        ViewUtils5.removePreDrawListener(view.getViewTreeObserver(), this);
        // Returning false cancels the current draw, which gives the refreshed fragment a chance to
        // lay out before anything is shown.
        return false;
    }
}
