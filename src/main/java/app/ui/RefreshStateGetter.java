/*
 * Shared property reference that returns the refresh state of any ListContract, naming
 * ExtendedListContract as the owner.
 */
package app.ui;

public final class RefreshStateGetter extends PropertyGetterReference {
   public static final RefreshStateGetter INSTANCE = new RefreshStateGetter();

   @Override
   public final Object get(Object state) {
      return ((ListContract)state).getRefreshState();
   }

   public RefreshStateGetter() {
      super(ExtendedListContract.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
