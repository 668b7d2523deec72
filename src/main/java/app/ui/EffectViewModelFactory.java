/*
 * ViewModel factory that builds a MultiGuestEffectViewModel from the stored data channel,
 * lifecycle owner and audio control. The overload that takes only a Class constructs the model
 * directly and ignores the requested class. The KClass and CreationExtras overloads hand off to
 * ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.reflect.KClass;

public final class EffectViewModelFactory implements ViewModelProvider.Factory {

    public final DataChannel dataChannel;
    public final LifecycleOwner owner;
    public final AudioControl audioControl;

    public EffectViewModelFactory(DataChannel dataChannel, LifecycleOwner owner,
                                  AudioControl audioControl) {
        this.dataChannel = dataChannel;
        this.owner = owner;
        this.audioControl = audioControl;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createVm(this, modelClass, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Each call creates a new instance, and ViewModelProvider caches it per store. The
        // unchecked cast is erased at runtime, so a caller that asks for another class only fails
        // where it uses the result.
        return (T) new MultiGuestEffectViewModel(this.dataChannel, this.owner, this.audioControl);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createVmByClass(this, cls, creationExtras);
    }
}
