/*
 * Property reference that reads the changeColorEvent field from a FrontSlotSceneStates object
 * passed in as Object, through a single shared instance.
 */
package app.ui;

public final class ChangeColorEventProperty extends PropertyReferenceBase {
   public static final ChangeColorEventProperty INSTANCE = new ChangeColorEventProperty();

   public ChangeColorEventProperty() {
      super(FrontSlotSceneStates.class, "changeColorEvent", "getChangeColorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((FrontSlotSceneStates) state).changeColorEvent;
   }
}
