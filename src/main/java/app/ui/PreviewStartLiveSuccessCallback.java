/*
 * Success callback for going live from the preview widget. It clears the loading flag on the
 * widget's channel, loads live resources, and then tells the widget the start succeeded.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.PreviewGoLiveLoadingEvent;
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewStartLiveSuccessCallback implements SuccessCallback {
    public final PreviewStartLiveWidget widget;

    @Override
    public final void onSuccess() {
        DataChannel dataChannel = this.widget.dataChannel;
        // With no channel, the loading event is not posted, but resource loading and the success
        // notice still run.
        if (dataChannel != null) {
            dataChannel.put(PreviewGoLiveLoadingEvent.class, Boolean.FALSE);
        }
        // Resources load before onStartLiveSuccess, so the widget's handler runs after the load
        // call returns.
        LiveResourceHolder.LiveResource.load(this.widget.context, false);
        this.widget.onStartLiveSuccess();
    }

    public PreviewStartLiveSuccessCallback(PreviewStartLiveWidget previewStartLiveWidget) {
        this.widget = previewStartLiveWidget;
    }
}
