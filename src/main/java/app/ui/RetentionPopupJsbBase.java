/*
 * Base for the pipo.showRetentionPopup bridge method, fixing its name and private access level,
 * which getName and getAccess return. RetentionPopupJsbMethod supplies the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RetentionPopupJsbBase extends BaseBridgeMethod6<ContainerParamModel, RetentionPopupResult> {
   public final AccessLevel access;
   @BridgeMethod(name = "pipo.showRetentionPopup", params = "", results = "hasShown")
   public final String name;
   public static final Map<String, Object> defaultParams = MapHelper.mapOf(new Pair<>("TicketID", "38922"));

   public RetentionPopupJsbBase() {
      this.name = "pipo.showRetentionPopup";
      this.access = AccessLevel.PRIVATE;
   }

   @Override
   public AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public String getName() {
      return this.name;
   }
}
