/*
 * Property reference that returns the listState field of the AssemViewModel4 it receives.
 */
package app.ui;

public final class ListStateProperty3 extends PropertyReference {
   public static final ListStateProperty3 INSTANCE = new ListStateProperty3();

   public ListStateProperty3() {
      super(AssemViewModel4.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
   }

   @Override
   public final Object get(Object var1) {
      return ((AssemViewModel4)var1).listState;
   }
}
