/*
 * Observer that hides the widget's bottom bar on every change and ignores the emitted value. It
 * resolves the bar through bottomBarLazy and skips hiding when no view is found.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.videobottomblock.VideoBottomBarBlockWidget;

public final class BottomBarVisibilityObserver<T> implements Observer {
    public final VideoBottomBarBlockWidget widget;

    public BottomBarVisibilityObserver(VideoBottomBarBlockWidget videoBottomBarBlockWidget) {
        this.widget = videoBottomBarBlockWidget;
    }

    @Override
    public final void onChanged(Object value) {
        View view = (View) this.widget.bottomBarLazy.getValue();
        if (view != null) {
            // Passes 8, which is View.GONE.
            ViewUtils5.setVisibilityOf(8, view);
        }
    }
}
