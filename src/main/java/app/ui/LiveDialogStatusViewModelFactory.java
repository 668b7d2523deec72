/*
 * ViewModel factory that answers every class request with a new
 * LiveDialogStatusEventObserverManager built from the stored fragment and data channel. The
 * requested class is never consulted. The two overloads that take ViewModelExtras delegate to
 * ViewModelFactoryDefaults helpers.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.dialogoeventbserver.LiveDialogStatusEventObserverManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveDialogStatusViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel dataChannel;
    public final Fragment fragment;

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The class argument is not checked, so a caller must ask for a type the manager can be
        // assigned to, or the unchecked cast fails where the result is used.
        return (T) new LiveDialogStatusEventObserverManager(this.fragment, this.dataChannel);
    }

    public LiveDialogStatusViewModelFactory(Fragment fragment, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.fragment = fragment;
    }

    @Override
    public final ViewModel create(KClassRef kClassRef, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createForKClass(this, kClassRef, extras);
    }

    @Override
    public final ViewModel create(Class cls, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createForClass(this, cls, extras);
    }
}
