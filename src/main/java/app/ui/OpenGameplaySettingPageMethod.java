/*
 * Abstract descriptor for the openGameplaySettingPage bridge method. It fixes the method name,
 * PRIVATE access and the parameter and result model classes, and leaves handle to
 * OpenGameplaySettingPageHandler. The annotation on name lists the three parameter keys and the
 * single result key paramsJsonString.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenGameplaySettingPageMethod extends BaseBridgeMethod6<GameplayParamModel, GameplaySettingResultModel> {
   public static final Map<String, Object> ticketMap = KotlinMaps.mapOf(new Pair<>("TicketID", "36833"));
   @BridgeMethodAnnotation(
      name = "openGameplaySettingPage",
      params = {"gameplayId", "params", "stateId"},
      results = {"paramsJsonString"}
   )
   public final String name;
   public final AccessLevel access;

   public OpenGameplaySettingPageMethod() {
      name = "openGameplaySettingPage";
      access = AccessLevel.PRIVATE;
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
   public final Class<? extends GameplayParamModel> provideParamModel() {
      return GameplayParamModel.class;
   }

   @Override
   public final Class<? extends GameplaySettingResultModel> provideResultModel() {
      return GameplaySettingResultModel.class;
   }
}
