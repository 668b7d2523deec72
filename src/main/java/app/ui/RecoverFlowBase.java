/*
 * Abstract bridge method definition for recoverFlow. It fixes the method name, a PRIVATE access
 * level, and the RecoverFlowParam and RecoverFlowResult model classes, and leaves handle to
 * RecoverFlowHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RecoverFlowBase extends BaseBridgeMethod6<RecoverFlowParam, RecoverFlowResult> {
   public final AccessLevel access;
   @BridgeMethod(
      name = "recoverFlow",
      params = "json",
      results = "rootFlow"
   )
   public final String name;
   public static final Map<String, Object> extraInfo = MapFactory.mapOf(new Pair<>("TicketID", "36815"));
   
   /**
    * Sets the same name that the annotation on the field declares, and sets PRIVATE access; both
    * getters return these values unchanged.
    */
   public RecoverFlowBase() {          
      this.access = AccessLevel.PRIVATE;
      this.name = "recoverFlow";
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
   public final Class<? extends RecoverFlowParam> provideParamModel() {      
      return RecoverFlowParam.class;
   }

   @Override
   public final Class<? extends RecoverFlowResult> provideResultModel() {      
      return RecoverFlowResult.class;
   }
}
