/*
 * Factory that builds a CountDownForAllV2AnchorViewModel around the DataChannel given to its
 * constructor. The two creation-extras overloads pass the request, with this factory, to
 * ViewModelFactoryHelper. The single-argument create constructs the model itself and rejects any
 * other class with IllegalArgumentException.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._0OYR;

public final class CountDownForAllV2AnchorViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;

    @Override
    public final ViewModel create(AssemType assemType, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, assemType, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, cls, creationExtras);
    }

    public CountDownForAllV2AnchorViewModelFactory(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // This passes for the exact model class and for any of its supertypes, ViewModel included.
        if (cls.isAssignableFrom(CountDownForAllV2AnchorViewModel.class)) {
            return (T) new CountDownForAllV2AnchorViewModel(this.channel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
