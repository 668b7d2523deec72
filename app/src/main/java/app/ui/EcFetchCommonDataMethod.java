/*
 * Declares the private bridge method ec_fetch_common_data with its params and result types. The
 * constructor fixes name and access, the final getters return them, and EcFetchCommonDataHandler
 * implements handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcFetchCommonDataMethod extends BaseBridgeMethod<EcFetchCommonDataParams, EcFetchCommonDataResult> {
   public static final Map<String, Object> TICKET_INFO;
   @BridgeMethodInfo(
         name = "ec_fetch_common_data",
         results = {"data"}
   )
   public final String name;
   public final AccessLevel access;

   public EcFetchCommonDataMethod() {
      this.name = "ec_fetch_common_data";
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

   static {
      // Built once when the class loads and shared by every instance.
      TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "24572"));
   }
}
