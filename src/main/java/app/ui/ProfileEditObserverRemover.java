/*
 * When the host dialog is destroyed, detaches the fragment's avatar observer from the shared
 * AvatarLiveData instance.
 */
package app.ui;

import lambdas.ProfileEditAvatarObserver;

import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;

public final class ProfileEditObserverRemover implements DialogDestroyListener {
    public final MusProfileEditFragment fragment;

    public ProfileEditObserverRemover(MusProfileEditFragment musProfileEditFragment) {
        this.fragment = musProfileEditFragment;
    }

    @Override
    public final void onDestroy(HostDialog hostDialog) {
        ProfileEditAvatarObserver avatarObserver = this.fragment.avatarObserver;
        int i = LogUtils.level;
        // The observer is read at destroy time, so whatever the fragment holds at that moment is
        // what gets removed.
        AvatarLiveData.INSTANCE.removeObserver(avatarObserver);
    }
}
