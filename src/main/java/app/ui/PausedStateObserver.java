/*
 * Observes room live data for a control play layer widget and manages its paused sub-widget. On
 * the first change whose status is not 3, and only if the layer widget has a view, it creates a
 * LivePreviewPausedWidget on that view, stores it in the layer's pausedWidget field and loads it
 * through subWidgetManager. Later changes refresh the sub-widget once it is initialized. The
 * stored field is what switches later calls from creating to refreshing.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.pause.LivePreviewPausedWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class PausedStateObserver<T> implements Observer<RoomLiveData> {
    public final LivePreviewControlPlayLayerWidget widget;
    /**
     * Passed as the third argument of subWidgetManager.load when the sub-widget is first created.
     */
    public final boolean loadFlag;

    public PausedStateObserver(LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget, boolean z) {
        this.widget = livePreviewControlPlayLayerWidget;
        this.loadFlag = z;
    }

    @Override
    public final void onChanged(RoomLiveData roomLiveData) {
        RoomLiveData roomLiveData2 = roomLiveData;
        LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget = this.widget;
        LiveRecyclableWidget liveRecyclableWidget = livePreviewControlPlayLayerWidget.pausedWidget;
        if (liveRecyclableWidget == null) {
            // A status of 3 never creates the sub-widget. The value's status is read directly, so
            // a null value would throw here.
            if (roomLiveData2.status != 3) {
                View view = livePreviewControlPlayLayerWidget.getView();
                // Without a view nothing is created, and the field stays null, so a later change
                // tries the creation again.
                if (view != null) {
                    LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget2 = this.widget;
                    boolean z = this.loadFlag;
                    // The field is assigned before load, so it is non-null from here on, and later
                    // changes go to the refresh branch even while the sub-widget is uninitialized.
                    LivePreviewPausedWidget livePreviewPausedWidget = livePreviewControlPlayLayerWidget2.pausedWidget = new LivePreviewPausedWidget(view);
                    livePreviewControlPlayLayerWidget2.subWidgetManager.load(R.id.r2y, livePreviewPausedWidget, z);
                }
            }
        } else if (liveRecyclableWidget.isInitialized()) {
            LivePreviewPausedWidget livePreviewPausedWidget = this.widget.pausedWidget;
            if (livePreviewPausedWidget != null) {
                livePreviewPausedWidget.refreshState();
            }
        }
    }
}
