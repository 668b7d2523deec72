/*
 * Singleton property reference whose get calls getLoadMoreState on a ListContract, while the base
 * reference is registered with ExtendedListContract as the owner class.
 */
package app.ui;

public final class LoadMoreStateAccessor extends PropertyGetterReference {
   public static final LoadMoreStateAccessor INSTANCE = new LoadMoreStateAccessor();

   @Override
   public final Object get(Object state) {
      return ((ListContract)state).getLoadMoreState();
   }

   public LoadMoreStateAccessor() {
      super(ExtendedListContract.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
