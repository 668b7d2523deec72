/*
 * Factory that builds a GuestShowdownAnchorViewModel from the Context and DataChannel captured at
 * construction. The creation-extras overloads pass the request, with this factory, to
 * ViewModelFactoryHelper. The single-argument create constructs the model directly and throws
 * IllegalArgumentException for unrelated classes.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._0OYR;

public final class GuestShowdownAnchorViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;
    public final Context context;

    @Override
    public final ViewModel create(AssemType assemType, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, assemType, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, cls, creationExtras);
    }

    /**
     * The constructor takes the context first and the channel second, and the model constructor
     * below expects the same order.
     */
    public GuestShowdownAnchorViewModelFactory(Context context2, DataChannel dataChannel) {
        this.channel = dataChannel;
        this.context = context2;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // A request for a supertype such as ViewModel also passes this check and receives the
        // showdown model.
        if (cls.isAssignableFrom(GuestShowdownAnchorViewModel.class)) {
            Object tag = GuestShowdownAnchorViewModel.TAG;
            DataChannel dataChannel = this.channel;
            Context context2 = this.context;
            return (T) new GuestShowdownAnchorViewModel(context2, dataChannel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
