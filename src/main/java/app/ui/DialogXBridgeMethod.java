/*
 * Abstract bridge method registered as "dialog" with public access. It binds DialogParamModel as
 * its input and DialogResultModel as its output, and leaves the handling to subclasses. The
 * annotation on name lists the nine request keys and the single "action" result.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DialogXBridgeMethod extends BaseBridgeMethod6<DialogParamModel, DialogResultModel> {
   /**
    * Fixed default parameters, created once and shared by every instance.
    */
   public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "32925"));
   public final AccessLevel access;
   @BridgeMethodInfo(
      name = "dialog",
      params = {"type", "title", "text", "left_button_text", "left_button_text_color", "right_button_text", "right_button_text_color", "corner_radius", "key"},
      results = {"action"}
   )
   public final String name;

   public DialogXBridgeMethod() {
      this.name = "dialog";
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

   @Override
   public final Class<? extends DialogParamModel> provideParamModel() {
      return DialogParamModel.class;
   }

   @Override
   public final Class<? extends DialogResultModel> provideResultModel() {
      return DialogResultModel.class;
   }
}
