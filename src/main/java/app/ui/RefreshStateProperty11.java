/*
 * Singleton property reference that reads the refresh state through ListContract.getRefreshState,
 * registered against ExtendedListContract.
 */
package app.ui;

public final class RefreshStateProperty11 extends PropertyGetterReference {
   public static final RefreshStateProperty11 INSTANCE = new RefreshStateProperty11();

   @Override
   public final Object get(Object state) {
      return ((ListContract)state).getRefreshState();
   }

   public RefreshStateProperty11() {
      super(ExtendedListContract.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
