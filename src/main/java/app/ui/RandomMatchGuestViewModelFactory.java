/*
 * Lets ViewModelProvider build a random match guest view model around a given data channel, which
 * a no-argument factory could not supply.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RandomMatchGuestViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;

    public RandomMatchGuestViewModelFactory(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts the view model class or any of its supertypes, such as ViewModel.class, and
        // builds a new instance for each call. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RandomMatchGuestViewModel.class)) {
            return (T) new RandomMatchGuestViewModel(channel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
