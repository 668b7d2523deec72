/*
 * Property reference that names the restoreMusicSyncEvent getter by owner class, name and JVM
 * signature. get casts the receiver to the view state type and calls that getter, so a receiver of
 * any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

/**
 * Property accessor that exposes the restore music sync event of EditAdjustClipsBottomViewState.
 */
public final class RestoreMusicSyncEventProperty extends PropertyReference {

    public static final RestoreMusicSyncEventProperty INSTANCE = new RestoreMusicSyncEventProperty();

    public RestoreMusicSyncEventProperty() {
        super(EditAdjustClipsBottomViewState.class, "restoreMusicSyncEvent",
                "getRestoreMusicSyncEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditAdjustClipsBottomViewState) receiver).getRestoreMusicSyncEvent();
    }
}
