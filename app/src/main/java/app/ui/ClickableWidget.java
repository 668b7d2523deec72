/*
 * Contract for widgets bound to a data channel, a lifecycle owner and settings item views.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface ClickableWidget {
    void bindWidget(DataChannel dataChannel, LifecycleOwner lifecycleOwner, SettingsItemViews views);
}
