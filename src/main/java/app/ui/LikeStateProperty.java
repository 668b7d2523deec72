/*
 * Singleton property reference to the LikeState held by an InteractionSyncViewModelState.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;

public final class LikeStateProperty extends PropertyReference3 {
    public static final LikeStateProperty INSTANCE = new LikeStateProperty();

    public LikeStateProperty() {
        super(InteractionSyncViewModelState.class, "likeState", "getLikeState()Lcom/ss/android/ugc/now/interaction/api/LikeState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Goes through getLikeState() rather than the field; a wrongly typed argument fails with
        // ClassCastException.
        return ((InteractionSyncViewModelState) obj).getLikeState();
    }
}
