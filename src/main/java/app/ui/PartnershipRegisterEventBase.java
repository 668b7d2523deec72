/*
 * Declares the partnershipMixRegisterEvent bridge method: its name, private access level and the
 * parameter and result model interfaces, taking eventName and returning code and msg. Subclasses
 * supply only handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PartnershipRegisterEventBase extends BaseBridgeMethod<PartnershipRegisterEventParams, PartnershipRegisterEventResult> {
   /**
    * ticketInfo is one static map, built once, holding a single TicketID entry.
    */
   public static final Map<String, Object> ticketInfo = MapUtils.mapOf(new Pair<>("TicketID", "32869"));
   @BridgeMethodSpec(name = "partnershipMixRegisterEvent", params = "eventName", results = {"code", "msg"})
   public final String name = "partnershipMixRegisterEvent";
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
   public final Class<? extends PartnershipRegisterEventParams> provideParamModel() {
      return PartnershipRegisterEventParams.class;
   }

   @Override
   public final Class<? extends PartnershipRegisterEventResult> provideResultModel() {
      return PartnershipRegisterEventResult.class;
   }
}
