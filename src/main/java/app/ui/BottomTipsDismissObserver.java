/*
 * Observer that starts the bottom tips' auto-enter on every emission and ignores the value. Each
 * step is guarded: with no tips view the call is skipped, and with no feed item state nothing is
 * marked. Otherwise isAutoEntering is set to true after the view call.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.BottomTipsWidget;

public final class BottomTipsDismissObserver<T> implements Observer {
    public final BottomTipsWidget widget;

    public BottomTipsDismissObserver(BottomTipsWidget bottomTipsWidget) {
        this.widget = bottomTipsWidget;
    }

    @Override
    public final void onChanged(Object value) {
        LiveBottomTipsWidget liveBottomTipsWidget = this.widget.bottomTipsView;
        if (liveBottomTipsWidget != null) {
            liveBottomTipsWidget.startAutoEnter();
        }
        PreviewLiveContextData previewData = this.widget.getFeedItemState();
        if (previewData != null) {
            previewData.isAutoEntering = true;
        }
    }
}
