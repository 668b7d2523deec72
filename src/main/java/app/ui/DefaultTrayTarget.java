/*
 * Tray target with fixed answers: it accepts every room, is never disabled, and has display mode 0
 * and priority 2.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DefaultTrayTarget implements CommentTrayTarget {
   @Override
   public final boolean acceptsRoom(Room room) {
      return true;
   }

   @Override
   public final void attachHost(MessageContext3 host) {
   }

   @Override
   public final void bindChannel(DataChannel channel, CommentSettings2 oldSettings, CommentSettings2 newSettings) {
   }

   @Override
   public final int getDisplayMode() {
      return 0;
   }

   @Override
   public final int getPriority() {
      // RoomTrayFilter matches this target only when the source's trayType is 2.
      return 2;
   }

   @Override
   public final boolean isDisabled() {
      return false;
   }
}
