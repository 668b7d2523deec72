/*
 * Factory that builds a GuestTextHeaderViewModel around the DataChannel given to its constructor.
 * The two creation-extras overloads pass the request, with this factory, to
 * ViewModelFactoryHelper. The single-argument create builds the model itself and throws
 * IllegalArgumentException for any class it cannot serve.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.guest.GuestTextHeaderViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._0OYR;

public final class GuestTextHeaderViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;

    @Override
    public final ViewModel create(AssemType assemType, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, assemType, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, cls, creationExtras);
    }

    public GuestTextHeaderViewModelFactory(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts the model class and every supertype of it, so a request typed
        // as ViewModel is served too.
        if (cls.isAssignableFrom(GuestTextHeaderViewModel.class)) {
            return (T) new GuestTextHeaderViewModel(this.channel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
