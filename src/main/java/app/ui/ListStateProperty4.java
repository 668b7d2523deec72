/*
 * The shared INSTANCE reads listState directly from an AssemViewModel4 receiver. A receiver of any
 * other type makes the cast throw.
 */
package app.ui;

public final class ListStateProperty4 extends PropertyReference {
   public static final ListStateProperty4 INSTANCE = new ListStateProperty4();

   public ListStateProperty4() {
      super(AssemViewModel4.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((AssemViewModel4)receiver).listState;
   }
}
