/*
 * Exposes the refresh state of a SellerMessageResponse through one shared INSTANCE; get casts its
 * argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ListRefreshStateRef extends StatePropertyReference {
   public static final ListRefreshStateRef INSTANCE = new ListRefreshStateRef();

   public ListRefreshStateRef() {
      super(SellerMessageResponse.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getRefreshState((SellerMessageResponse) state);
   }
}
