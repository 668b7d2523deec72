/*
 * Abstract bridge method definition for removeState. It fixes the method name, a PRIVATE access
 * level, and the StateIdParams and EditStateResult3 model classes, and leaves handle to
 * RemoveStateHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RemoveStateBase extends BaseBridgeMethod6<StateIdParams, EditStateResult3> {
   public final AccessLevel access;
   @BridgeMethod(
      name = "removeState",
      params = "stateId",
      results = "editStateResult"
   )
   public final String name;
   public static final Map<String, Object> extraInfo = MapFactory.mapOf(new Pair<>("TicketID", "36826"));
   
   /**
    * Sets the same name that the annotation on the field declares, and sets PRIVATE access; both
    * getters return these values unchanged.
    */
   public RemoveStateBase() {          
      this.access = AccessLevel.PRIVATE;
      this.name = "removeState";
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
   public final Class<? extends StateIdParams> provideParamModel() {      
      return StateIdParams.class;
   }

   @Override
   public final Class<? extends EditStateResult3> provideResultModel() {      
      return EditStateResult3.class;
   }
}
