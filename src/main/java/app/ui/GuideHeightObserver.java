/*
 * Observer that, on each emission, records the bottom tips' parent height into the guide-enter
 * view model's guideHeight. It ignores the emitted value, and nothing happens when there is no
 * view model.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.BottomTipsWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM;

public final class GuideHeightObserver<T> implements Observer {
    public final BottomTipsWidget widget;

    public GuideHeightObserver(BottomTipsWidget bottomTipsWidget) {
        this.widget = bottomTipsWidget;
    }

    // Stores the height of the bottom tips' parent, or 0 when it has none.
    @Override
    public final void onChanged(Object value) {
        ViewParent parent;
        LivePreviewGuideEnterVM guideEnterVm = this.widget.getGuideEnterVm();
        if (guideEnterVm != null) {
            BottomTipsWidget bottomTipsWidget = this.widget;
            View bottomTipsView = bottomTipsWidget.bottomTipsView;
            View view = null;
            if (!(bottomTipsView == null || (parent = bottomTipsView.getParent()) == null)) {
                // A parent that is not a View, such as a root ViewParent, counts as no parent and
                // yields 0.
                view = (View) (!(parent instanceof View) ? null : parent);
            }
            // getHeight returns 0 before layout, so an emission that arrives early also stores 0.
            guideEnterVm.guideHeight = view != null ? view.getHeight() : 0;
        }
    }
}
