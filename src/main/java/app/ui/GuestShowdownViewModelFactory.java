/*
 * ViewModel factory that builds GuestShowdownGuestViewModel instances sharing the DataChannel
 * given at construction. Its two overloads that take extras defer to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.guest.GuestShowdownGuestViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._0OYR;

public final class GuestShowdownViewModelFactory implements ViewModelProvider.Factory {

    public final DataChannel channel;

    public GuestShowdownViewModelFactory(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> klass) {
        // isAssignableFrom also accepts any supertype of the view model. For example, a request
        // for ViewModel itself still returns a new GuestShowdownGuestViewModel.
        if (klass.isAssignableFrom(GuestShowdownGuestViewModel.class)) {
            return (T) new GuestShowdownGuestViewModel(this.channel);
        }
        // Every unrelated class fails here instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(AssemHost host, _0OYR extras) {
        return ViewModelFactoryDefaults.createWithHost(this, host, extras);
    }

    @Override
    public final ViewModel create(Class klass, _0OYR extras) {
        return ViewModelFactoryDefaults.createWithClass(this, klass, extras);
    }
}
