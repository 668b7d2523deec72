/*
 * Describes the bridge method named "close": its name, PUBLIC access level and the param and
 * result model classes, each returned by a final getter. A subclass such as the handler adds only
 * the call logic.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class CloseBridgeMethodBase extends BaseBridgeMethod6<CloseBridgeParams, CloseBridgeResult> {
   /**
    * A single-entry map of extra metadata, built once when the class loads.
    */
   public static final Map<String, Object> DEFAULT_EXTRAS;

   static {
      DEFAULT_EXTRAS = MapsKt.mapOf(new Pair<>("TicketID", "32866"));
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
   public final Class<? extends CloseBridgeParams> provideParamModel() {
      return CloseBridgeParams.class;
   }

   @Override
   public final Class<? extends CloseBridgeResult> provideResultModel() {
      return CloseBridgeResult.class;
   }

   /**
    * The annotation lists the same three keys that the params interface binds to its getters.
    */
   @BridgeMethodInfo(
      name = "close",
      params = {"container_list", "enable_go_back", "need_wait_complete_transition"}
   )
   public final String name = "close";
   public final AccessLevel access;

   public CloseBridgeMethodBase() {
      super();
      // Access is fixed at PUBLIC for every instance, and getAccess returns this field.
      this.access = AccessLevel.PUBLIC;
   }
}
