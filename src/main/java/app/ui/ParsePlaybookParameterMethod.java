/*
 * Abstract descriptor for the parsePlaybookParameter bridge method. It fixes the name, PRIVATE
 * access and the parameter and result model classes, and leaves handling to a subclass. Callers
 * send stateId and taskStateData and get back a uiConfig object. It mirrors
 * OpenGameplaySettingPageMethod but uses different model types and a different TicketID value in
 * its static map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ParsePlaybookParameterMethod extends BaseBridgeMethod6<ParsePlaybookParamModel, ParsePlaybookResultModel> {
   public static final Map<String, Object> ticketMap = KotlinMaps.mapOf(new Pair<>("TicketID", "36932"));
   @BridgeMethodAnnotation(
      name = "parsePlaybookParameter",
      params = {"stateId", "taskStateData"},
      results = {"uiConfig"}
   )
   public final String name;
   public final AccessLevel access;

   public ParsePlaybookParameterMethod() {
      name = "parsePlaybookParameter";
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
   public final Class<? extends ParsePlaybookParamModel> provideParamModel() {
      return ParsePlaybookParamModel.class;
   }

   @Override
   public final Class<? extends ParsePlaybookResultModel> provideResultModel() {
      return ParsePlaybookResultModel.class;
   }

}
