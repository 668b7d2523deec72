/*
 * ViewModel factory that builds the countdown-for-all V2 guest view model from the DataChannel it
 * was given.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.guest.CountDownForAllV2GuestViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CountDownForAllV2ViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel dataChannel;

    public CountDownForAllV2ViewModelFactory(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final ViewModel create(Class cls, ViewModelExtras creationExtras) {
        return ViewModelFactoryHelper.createForClass(this, cls, creationExtras);
    }

    @Override
    public final ViewModel create(AssemHost assemHost, ViewModelExtras creationExtras) {
        return ViewModelFactoryHelper.createForHost(this, assemHost, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts the guest view model class or any supertype of it, such as
        // ViewModel itself. Any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(CountDownForAllV2GuestViewModel.class)) {
            return (T) new CountDownForAllV2GuestViewModel(this.dataChannel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
