/*
 * Abstract bridge method with a fixed public name and access level. Subclasses supply the
 * handling, taking an ad-id parameter model and producing a result with success and error fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class InterstitialAdShowMethod extends BaseBridgeMethod6<AdIdParamModel, LegacyAuthResult> {
   /**
    * Shared static default parameter map holding one fixed entry.
    */
   public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "39418"));
   @BridgeMethodInfo(
      name = "minis.interstitialAdShow",
      params = "adId",
      results = {"is_success", "error_code", "error_msg", "sub_error_code"}
   )
   public final String name;
   /**
    * Set to PUBLIC in the constructor and returned unchanged by getAccess.
    */
   public final AccessLevel access;

   public InterstitialAdShowMethod() {
      this.name = "minis.interstitialAdShow";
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
}
