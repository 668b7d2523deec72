/*
 * Describes a tray target. Filters select targets by isDisabled and by getPriority, and
 * DefaultTrayTarget gives fixed answers.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface CommentTrayTarget {
   boolean acceptsRoom(Room room);

   void attachHost(MessageContext3 hostContext);

   void bindChannel(DataChannel channel, CommentSettings2 oldSettings, CommentSettings2 newSettings);

   int getDisplayMode();

   int getPriority();

   boolean isDisabled();
}
