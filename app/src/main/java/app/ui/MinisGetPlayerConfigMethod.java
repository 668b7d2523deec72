/*
 * Declares the bridge method minis.getPlayerConfig with its params and result types. The
 * constructor fixes its name and access, the final getters return them, and
 * MinisGetPlayerConfigHandler implements handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisGetPlayerConfigMethod extends BaseBridgeMethod<MinisPlayerConfigParams, MinisPlayerConfigResult> {
   public static final Map<String, Object> TICKET_INFO;
   @BridgeMethodInfo(
         name = "minis.getPlayerConfig",
         results = {"data"},
         params = ""
   )
   public final String name;
   public final AccessLevel access;

   public MinisGetPlayerConfigMethod() {
      this.name = "minis.getPlayerConfig";
      // PUBLIC, unlike ec_fetch_common_data, pipo.getNonce and ecCommonGetInjectQueryParams, which
      // are all PRIVATE.
      this.access = AccessLevel.PUBLIC;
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
      TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "40562"));
   }
}
