/*
 * Property reference exposing openEdgeLightEvent of a FrontSlotSceneStates, with get casting its
 * Object argument to that state type.
 */
package app.ui;

public final class OpenEdgeLightEventProperty extends PropertyReferenceBase {
   public static final OpenEdgeLightEventProperty INSTANCE = new OpenEdgeLightEventProperty();

   public OpenEdgeLightEventProperty() {
      super(FrontSlotSceneStates.class, "openEdgeLightEvent", "getOpenEdgeLightEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((FrontSlotSceneStates) state).openEdgeLightEvent;
   }
}
