/*
 * Singleton property reference whose get calls getRefreshState on a ListContract, with
 * ExtendedListContract registered as the owner class in the base.
 */
package app.ui;

public final class RefreshStateAccessor3 extends PropertyGetterReference {
   public static final RefreshStateAccessor3 INSTANCE = new RefreshStateAccessor3();

   @Override
   public final Object get(Object state) {
      return ((ListContract)state).getRefreshState();
   }

   public RefreshStateAccessor3() {
      super(ExtendedListContract.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
