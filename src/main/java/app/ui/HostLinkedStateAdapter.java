/*
 * Function reference bound to a LiveStickerPropsDialog that records, from each cross-room link
 * event, whether the host counts as linked.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LiveStickerPropsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HostLinkedStateAdapter extends FunctionReferenceBase implements Function1 {
    public HostLinkedStateAdapter(Object boundReceiver) {
        super(1, boundReceiver, LiveStickerPropsDialog.class, "updateHostLinkedState", "updateHostLinkedState(Lcom/bytedance/android/livesdk/chatroom/event/LinkCrossRoomEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        CrossRoomLinkEvent event = (CrossRoomLinkEvent) p1;
        LiveStickerPropsDialog dialog = (LiveStickerPropsDialog) this.receiver;
        // True only when linkState is exactly 0; any other state, such as 1, stores false.
        dialog.hostLinkedState = event.linkState == 0;
        return Unit.INSTANCE;
    }
}
