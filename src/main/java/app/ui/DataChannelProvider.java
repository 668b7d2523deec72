/*
 * Fetches the DataChannel view model, one per ViewModelStore, and sets its lifecycle owner,
 * replacing any earlier owner, before returning it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelProvider {
    public static DataChannel getChannel(ViewModelProvider provider, LifecycleOwner owner) {
        DataChannel channel = provider.get(DataChannel.class);
        channel.lifecycleOwner = owner;
        return channel;
    }
}
