/*
 * Singleton property reference for the Boolean isMusicSyncMode of EditAdjustClipsBottomViewState,
 * matching IsMusicSyncModeProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class IsMusicSyncModeProperty2 extends PropertyReference {
    public static final IsMusicSyncModeProperty2 INSTANCE = new IsMusicSyncModeProperty2();

    public IsMusicSyncModeProperty2() {
        super(EditAdjustClipsBottomViewState.class, "isMusicSyncMode", "isMusicSyncMode()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).isMusicSyncMode();
    }
}
