/*
 * Declares the private bridge method pipo.getNonce, whose result lists nonce, merchantId and
 * merchantUserId. Name and access are set once in the constructor and returned by final getters,
 * and PipoGetNonceHandler implements handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PipoGetNonceMethod extends BaseBridgeMethod<PipoGetNonceParams, PipoGetNonceResult> {
   public static final Map<String, Object> TICKET_INFO;
   @BridgeMethodInfo(
         name = "pipo.getNonce",
         params = "",
         results = {"nonce", "merchantId", "merchantUserId"}
   )
   public final String name;
   public final AccessLevel access;

   public PipoGetNonceMethod() {
      this.name = "pipo.getNonce";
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
      TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "37633"));
   }
}
