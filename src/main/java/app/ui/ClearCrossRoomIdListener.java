/*
 * Shared click listener that posts a RoomControlState built with code 6 on the event bus, then
 * clears the id held by the cross-room event helper service.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper;

public final class ClearCrossRoomIdListener implements View.OnClickListener {
    /**
     * The listener has no state, so this one instance serves every view.
     */
    public static final ClearCrossRoomIdListener INSTANCE = new ClearCrossRoomIdListener();

    @Override
    public final void onClick(View view) {
        EventBus10.getInstance().post(new RoomControlState(6));
        ServiceLocator26.getService(ILiveHostCrossRoomEventHelper.class).clearId();
    }
}
