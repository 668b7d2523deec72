/*
 * Property reference that reads the listState field directly from an AssemViewModel4.
 */
package app.ui;

public final class ListStateAccessor2 extends PropertyReference {
   public static final ListStateAccessor2 INSTANCE = new ListStateAccessor2();

   public ListStateAccessor2() {
      super(AssemViewModel4.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
   }

   @Override
   public final Object get(Object var1) {
      return ((AssemViewModel4)var1).listState;
   }
}
