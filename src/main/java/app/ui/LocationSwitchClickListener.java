/*
 * Click listener that ignores which view was clicked. It launches LocationSwitchClickContinuation
 * on the IO dispatcher with the view, button, page flag and channel captured when the listener was
 * built.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LocationSwitchClickListener implements View.OnClickListener {
    public final DataChannel channel;
    public final CompoundButton button;
    public final View view;
    public final boolean isDetailPage;

    public LocationSwitchClickListener(View view, CompoundButton compoundButton, boolean z, DataChannel dataChannel) {
        this.view = view;
        this.button = compoundButton;
        this.isDetailPage = z;
        this.channel = dataChannel;
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        // Every click starts a new coroutine; repeated clicks are not merged here.
        CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, IoDispatcher.INSTANCE, null, new LocationSwitchClickContinuation(this.view, this.button, this.isDetailPage, this.channel, null), 2);
    }
}
