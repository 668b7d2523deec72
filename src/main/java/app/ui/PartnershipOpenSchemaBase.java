/*
 * Declares the partnershipMixOpenSchema bridge method: its name, private access level and the
 * parameter and result model interfaces, with targetSchema as the only input. Subclasses supply
 * only handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PartnershipOpenSchemaBase extends BaseBridgeMethod<PartnershipOpenSchemaParams, PartnershipOpenSchemaResult> {
   /**
    * ticketInfo is one static map, built once, holding a single TicketID entry.
    */
   public static final Map<String, Object> ticketInfo = MapUtils.mapOf(new Pair<>("TicketID", "37874"));
   @BridgeMethodSpec(name = "partnershipMixOpenSchema", params = "targetSchema")
   public final String name = "partnershipMixOpenSchema";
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
   public final Class<? extends PartnershipOpenSchemaParams> provideParamModel() {
      return PartnershipOpenSchemaParams.class;
   }

   @Override
   public final Class<? extends PartnershipOpenSchemaResult> provideResultModel() {
      return PartnershipOpenSchemaResult.class;
   }
}
