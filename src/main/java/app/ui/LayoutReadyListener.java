/*
 * One-shot global-layout listener. On the first layout pass it removes itself, measures the
 * LinearLayout and then hands the index, the layout and the views to the factory's layoutChildren.
 * Removing itself first keeps later layout passes, including those caused by layoutChildren, from
 * running it again.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.List;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final LinearLayoutFactory factory;
    public final List<View> views;
    public final int index;

    @Override
    public final void onGlobalLayout() {
        ViewUtils5.removeOnGlobalLayoutListener(layout.getViewTreeObserver(), this);
        ViewUtils5.measure(layout);
        factory.layoutChildren(index, layout, views);
    }

    public LayoutReadyListener(LinearLayout linearLayout, LinearLayoutFactory linearLayoutFactory, List<? extends View> list, int i) {
        this.layout = linearLayout;
        this.factory = linearLayoutFactory;
        this.views = (List<View>) list;
        this.index = i;
    }
}
