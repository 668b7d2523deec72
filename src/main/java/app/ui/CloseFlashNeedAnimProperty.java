/*
 * Property reference exposing closeFlashNeedAnim of a FrontSlotSceneStates; get casts its
 * argument, so any other type fails with ClassCastException.
 */
package app.ui;

public final class CloseFlashNeedAnimProperty extends PropertyReferenceBase {
   public static final CloseFlashNeedAnimProperty INSTANCE = new CloseFlashNeedAnimProperty();

   public CloseFlashNeedAnimProperty() {
      super(FrontSlotSceneStates.class, "closeFlashNeedAnim", "getCloseFlashNeedAnim()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((FrontSlotSceneStates) state).closeFlashNeedAnim;
   }
}
