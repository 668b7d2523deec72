/*
 * Describes the "gamePartnershipPopupWebview" bridge method: a fixed name, SECURE access, and the
 * param and result model classes, all returned by final getters. A subclass supplies only the call
 * handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GamePartnershipPopupMethodBase extends BaseBridgeMethod6<GamePartnershipPopupParams, GamePartnershipPopupResult> {
   /**
    * A single-entry extras map, built once when the class loads.
    */
   public static final Map<String, Object> DEFAULT_EXTRAS;

   static {
      DEFAULT_EXTRAS = MapsKt.mapOf(new Pair<>("TicketID", "40354"));
   }

   @Override
   public final AccessLevel getAccess() {
      return access;
   }

   @Override
   public final String getName() {
      return name;
   }

   @Override
   public final Class<? extends GamePartnershipPopupParams> provideParamModel() {
      return GamePartnershipPopupParams.class;
   }

   @Override
   public final Class<? extends GamePartnershipPopupResult> provideResultModel() {
      return GamePartnershipPopupResult.class;
   }

   /**
    * The four listed keys match the getters of the params interface, including the secure dataflow
    * id key.
    */
   @BridgeMethodInfo(
      name = "gamePartnershipPopupWebview",
      params = {"url", "title", "desc", "_jsb_secure_dataflow_id"}
   )
   public final String name = "gamePartnershipPopupWebview";
   public final AccessLevel access;

   public GamePartnershipPopupMethodBase() {
      super();
      this.access = AccessLevel.SECURE;
   }
}
