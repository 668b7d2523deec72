/*
 * A ViewModel factory that builds PlaybookGuestViewModel from a DataChannel and a weak Context
 * reference captured at construction. The overloads that take creation extras hand this factory to
 * a shared defaults helper.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.guest.PlaybookGuestViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

public final class PlaybookGuestViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;
    public final WeakReference<Context> contextRef;

    public PlaybookGuestViewModelFactory(DataChannel dataChannel, WeakReference<Context> contextRefParam) {
        this.channel = dataChannel;
        this.contextRef = contextRefParam;
    }

    @Override
    public ViewModel create(KClassRef modelClass, ViewModelCreationExtras extras) {
        return ViewModelFactoryDefaults.createForKClass(this, modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The check passes for PlaybookGuestViewModel or any of its supertypes, such as ViewModel
        // itself. Any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(PlaybookGuestViewModel.class)) {
            // Each call creates a new model that shares the same channel and the same weak
            // reference object.
            T t = (T) (new PlaybookGuestViewModel(channel, contextRef));
            return t;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @Override
    public ViewModel create(Class modelClass, ViewModelCreationExtras extras) {
        return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
    }
}
