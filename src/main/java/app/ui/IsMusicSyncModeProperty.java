/*
 * Singleton property reference for the Boolean isMusicSyncMode of EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class IsMusicSyncModeProperty extends PropertyReference {
    public static final IsMusicSyncModeProperty INSTANCE = new IsMusicSyncModeProperty();

    public IsMusicSyncModeProperty() {
        // The getter keeps the is-prefixed name, so the signature is isMusicSyncMode rather than a
        // get form.
        super(EditAdjustClipsBottomViewState.class, "isMusicSyncMode", "isMusicSyncMode()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object msg) {
        return ((EditAdjustClipsBottomViewState)msg).isMusicSyncMode();
    }
}
