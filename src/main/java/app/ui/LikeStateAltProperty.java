/*
 * Singleton property reference exposing the likeState of an InteractionSyncViewModelState as a
 * LikeState.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;

public final class LikeStateAltProperty extends PropertyReference3 {
    public static final LikeStateAltProperty INSTANCE = new LikeStateAltProperty();

    public LikeStateAltProperty() {
        super(InteractionSyncViewModelState.class, "likeState", "getLikeState()Lcom/ss/android/ugc/now/interaction/api/LikeState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads through getLikeState(), the same getter the descriptor names, rather than the
        // field.
        return ((InteractionSyncViewModelState) obj).getLikeState();
    }
}
