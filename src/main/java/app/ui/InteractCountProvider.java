/*
 * Looks up IInteractService through ServiceLocator26 on each call and returns its interaction
 * count for the room.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

/** Reads the count from IInteractService. */
public final class InteractCountProvider implements InteractCounter {
    @Override
    public final int getInteractCount(String roomId) {
        return ServiceLocator26.getService(IInteractService.class).getInteractCount(roomId);
    }
}
