/*
 * Abstract bridge-method base that fixes the method name, private access and the result model
 * class, and leaves the handling to subclasses. The annotation declares one parameter, targetUrl,
 * and four result fields: action, transactionToken, message and detailCode.
 * ExternalLinkResultCallback fills in those same four fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseTriggerGoogleExternalLinkMethod extends BaseBridgeMethod6<TriggerGoogleExternalLinkParam, TriggerGoogleExternalLinkResult> {
   public final AccessLevel access;
   @BridgeMethodMeta(name = "triggerGoogleExternalLink", params = "targetUrl", results = {"action", "transactionToken", "message", "detailCode"})
   public final String name;
   public static final Map<String, Object> defaultParams = SingletonMaps.mapOf(new Pair<>("TicketID", "39804"));

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Class<? extends TriggerGoogleExternalLinkResult> provideResultModel() {
      return TriggerGoogleExternalLinkResult.class;
   }

   /**
    * Both identity fields are set only here, and the final getters return them unchanged, so every
    * subclass reports the same name and access.
    */
   public BaseTriggerGoogleExternalLinkMethod() {
      this.name = "triggerGoogleExternalLink";
      this.access = AccessLevel.PRIVATE;
   }
}
