/*
 * Declares the private bridge method ecCommonGetInjectQueryParams, which takes url and type and
 * returns result. The constructor fixes name and access, the final getters return them, and
 * EcCommonGetInjectQueryParamsHandler implements handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcCommonGetInjectQueryParamsMethod extends BaseBridgeMethod<EcCommonInjectQueryParams, EcCommonInjectQueryResult> {
   public static final Map<String, Object> TICKET_INFO;
   @BridgeMethod(
         name = "ecCommonGetInjectQueryParams",
         params = {"url", "type"},
         results = {"result"}
   )
   public final String name;
   public final AccessLevel access;

   public EcCommonGetInjectQueryParamsMethod() {
      this.name = "ecCommonGetInjectQueryParams";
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
      // Built once at class load and shared across instances.
      TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "36151"));
   }
}
