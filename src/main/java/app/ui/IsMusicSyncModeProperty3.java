/*
 * Singleton property reference for the Boolean isMusicSyncMode of EditAdjustClipsBottomViewState,
 * the third with the same setup.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class IsMusicSyncModeProperty3 extends PropertyReference {
    public static final IsMusicSyncModeProperty3 INSTANCE = new IsMusicSyncModeProperty3();

    public IsMusicSyncModeProperty3() {
        super(EditAdjustClipsBottomViewState.class, "isMusicSyncMode", "isMusicSyncMode()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).isMusicSyncMode();
    }
}
