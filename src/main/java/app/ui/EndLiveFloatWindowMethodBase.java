/*
 * Base for the endLiveFloatWindow bridge method: name and private access are fixed final fields.
 * The annotation lists four params (id, only_hide, is_mute, small_window_type) and the code and
 * msg results, and the static block fills ticketMap once with one TicketID entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EndLiveFloatWindowMethodBase extends
    BaseBridgeMethod6<EndLiveFloatWindowParams,EndLiveFloatWindowResult> {
   public static final Map<String, Object> ticketMap;
   @BridgeMethod(name = "endLiveFloatWindow", params = {"id", "only_hide", "is_mute", "small_window_type"},results = {"code","msg"})
   public final String name = "endLiveFloatWindow";
   public final AccessLevel access = AccessLevel.PRIVATE;

   public EndLiveFloatWindowMethodBase() {
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   static {
      ticketMap = MapHelper.mapOf(new Pair<>("TicketID", "33968"));
   }
}
