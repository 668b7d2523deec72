/*
 * Factory that builds an AnchorTextHeaderViewModel around the DataChannel given to its
 * constructor. The two overloads that take creation extras hand the request to
 * ViewModelFactoryHelper along with this factory. The single-argument create builds the model
 * directly and throws IllegalArgumentException for any class it cannot serve.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._0OYR;

public final class AnchorTextHeaderViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;

    @Override
    public final ViewModel create(AssemType assemType, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, assemType, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, cls, creationExtras);
    }

    public AnchorTextHeaderViewModelFactory(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also passes when cls is a supertype such as ViewModel, so asking for a
        // parent type still yields this model.
        if (cls.isAssignableFrom(AnchorTextHeaderViewModel.class)) {
            return (T) new AnchorTextHeaderViewModel(this.channel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
