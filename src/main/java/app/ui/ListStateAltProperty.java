/*
 * A property reference to AssemViewModel4's listState field. The shared INSTANCE reads it straight
 * from the receiver, which must be an AssemViewModel4.
 */
package app.ui;

public final class ListStateAltProperty extends PropertyReference {
   public static final ListStateAltProperty INSTANCE = new ListStateAltProperty();

   public ListStateAltProperty() {
      super(AssemViewModel4.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((AssemViewModel4)receiver).listState;
   }
}
