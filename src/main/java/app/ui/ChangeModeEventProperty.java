/*
 * Property reference reading changeModeEvent from a ChangeCameraModeState; the shared INSTANCE
 * lets callers reuse one reader for every state object.
 */
package app.ui;

public final class ChangeModeEventProperty extends PropertyReferenceBase {
   public static final ChangeModeEventProperty INSTANCE = new ChangeModeEventProperty();

   public ChangeModeEventProperty() {
      super(ChangeCameraModeState.class, "changeModeEvent", "getChangeModeEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((ChangeCameraModeState) state).changeModeEvent;
   }
}
