/*
 * Declares the gamePartnershipMixLynxCardDidFinishLoading bridge method: its name, private access
 * level and the parameter and result model interfaces for the loadSuccess input and code output.
 * Subclasses supply only handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LynxCardLoadingBase extends BaseBridgeMethod<LynxCardLoadingParams, LynxCardLoadingResult> {
   /**
    * ticketInfo is one static map, built once, holding a single TicketID entry.
    */
   public static final Map<String, Object> ticketInfo = MapUtils.mapOf(new Pair<>("TicketID", "33086"));
   @BridgeMethodSpec(name = "gamePartnershipMixLynxCardDidFinishLoading", params = "loadSuccess", results = "code")
   public final String name = "gamePartnershipMixLynxCardDidFinishLoading";
   public final AccessLevel access = AccessLevel.PRIVATE;

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Class<? extends LynxCardLoadingParams> provideParamModel() {
      return LynxCardLoadingParams.class;
   }

   @Override
   public final Class<? extends LynxCardLoadingResult> provideResultModel() {
      return LynxCardLoadingResult.class;
   }
}
