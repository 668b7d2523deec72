/*
 * Kotlin property reference to refreshState on RefreshStateViewModel, held as a singleton; get
 * reads the value through RefreshStateAccessors.
 */
package app.ui;

public final class RefreshStatePropertyReference extends PropertyReference {
   public static final RefreshStatePropertyReference INSTANCE = new RefreshStatePropertyReference();

   public RefreshStatePropertyReference() {
      super(RefreshStateViewModel.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a RefreshStateViewModel or the cast fails.
      return RefreshStateAccessors.getRefreshState((RefreshStateViewModel) receiver);
   }
}
