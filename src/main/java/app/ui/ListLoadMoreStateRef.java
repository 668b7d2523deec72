/*
 * Exposes the load-more state of a SellerMessageResponse through one shared INSTANCE; get casts
 * its argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ListLoadMoreStateRef extends StatePropertyReference {
   public static final ListLoadMoreStateRef INSTANCE = new ListLoadMoreStateRef();

   public ListLoadMoreStateRef() {
      super(SellerMessageResponse.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getLoadMoreState((SellerMessageResponse) state);
   }
}
