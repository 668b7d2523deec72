/*
 * Property reference reading the needDuet field of a FrontSlotSceneStates through one shared
 * instance.
 */
package app.ui;

public final class NeedDuetProperty extends PropertyReferenceBase {
   public static final NeedDuetProperty INSTANCE = new NeedDuetProperty();

   public NeedDuetProperty() {
      super(FrontSlotSceneStates.class, "needDuet", "getNeedDuet()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((FrontSlotSceneStates) state).needDuet;
   }
}
