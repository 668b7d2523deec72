/*
 * Describes the "exitFullscreen" bridge method in the same shape as the close descriptor. Here the
 * access level is PRIVATE, and the param and result interfaces declare no properties. All getters
 * are final and return fixed values.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ExitFullscreenMethodBase extends BaseBridgeMethod6<ExitFullscreenParams, ExitFullscreenResult> {
   public static final Map<String, Object> DEFAULT_EXTRAS;

   static {
      DEFAULT_EXTRAS = MapsKt.mapOf(new Pair<>("TicketID", "25812"));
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
   public final Class<? extends ExitFullscreenParams> provideParamModel() {
      return ExitFullscreenParams.class;
   }

   @Override
   public final Class<? extends ExitFullscreenResult> provideResultModel() {
      return ExitFullscreenResult.class;
   }

   /**
    * The params array holds a single empty string, which matches a params interface that declares
    * no keys.
    */
   @BridgeMethodInfo(
      name = "exitFullscreen",
      params = {""}
   )
   public final String name = "exitFullscreen";
   public final AccessLevel access;

   public ExitFullscreenMethodBase() {
      super();
      this.access = AccessLevel.PRIVATE;
   }
}
