/*
 * Shared property reference that returns the load-more state of any ListContract, and names
 * ExtendedListContract and the loadMoreState getter to its base.
 */
package app.ui;

public final class LoadMoreStateProperty6 extends PropertyGetterReference {
   public static final LoadMoreStateProperty6 INSTANCE = new LoadMoreStateProperty6();

   @Override
   public final Object get(Object state) {
      return ((ListContract)state).getLoadMoreState();
   }

   public LoadMoreStateProperty6() {
      super(ExtendedListContract.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
