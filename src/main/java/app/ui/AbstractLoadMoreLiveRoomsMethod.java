/*
 * Base for the "ecSearchLoadMoreLiveRooms" bridge method, typed on the load-more param and result
 * models. It fixes the method name and a private access level, both exposed through final getters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractLoadMoreLiveRoomsMethod extends BaseBridgeMethod<LoadMoreLiveRoomsParamModel, LoadMoreLiveRoomsResultModel> {
   /**
    * Static single-entry "TicketID" map shared by all instances and not read here.
    */
   public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "29080"));
   @BridgeMethodInfo(name = "ecSearchLoadMoreLiveRooms", params = "loadMoreParams", results = "jsonDict")
   public final String name;
   public final AccessLevel access;

   public AbstractLoadMoreLiveRoomsMethod() {
      this.name = "ecSearchLoadMoreLiveRooms";
      this.access = AccessLevel.PRIVATE;
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
