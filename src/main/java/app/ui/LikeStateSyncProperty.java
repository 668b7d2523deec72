/*
 * Singleton property reference to the likeState of an InteractionSyncViewModelState, a LikeState
 * per its descriptor.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;

public final class LikeStateSyncProperty extends PropertyReference3 {
    public static final LikeStateSyncProperty INSTANCE = new LikeStateSyncProperty();

    public LikeStateSyncProperty() {
        super(InteractionSyncViewModelState.class, "likeState", "getLikeState()Lcom/ss/android/ugc/now/interaction/api/LikeState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Delegates to getLikeState(), matching the getter named in the descriptor.
        return ((InteractionSyncViewModelState) obj).getLikeState();
    }
}
