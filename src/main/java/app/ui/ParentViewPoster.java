/*
 * Posts a TouchAreaExpander built from the four ints and both views onto the view's parent. It
 * does nothing when the view is null, has no parent, or has a parent that is not a View.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ParentViewPoster {
    public static final void postRectToParent(View view, int i, int i2, int i3, int i4) {
        ViewParent parent;
        if (view == null || (parent = view.getParent()) == null) {
            return;
        }
        View view2 = parent instanceof View ? (View) parent : null;
        if (view2 != null) {
            HandlerHook.viewPost(view2, new TouchAreaExpander(i, i2, i3, i4, view, view2));
        }
    }
}
