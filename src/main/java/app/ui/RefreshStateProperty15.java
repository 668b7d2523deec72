/*
 * Property reference whose value comes from ListStateExtensions.getRefreshState applied to the
 * AssemViewModel4, not from a field read.
 */
package app.ui;

public final class RefreshStateProperty15 extends PropertyReference {
   public static final RefreshStateProperty15 INSTANCE = new RefreshStateProperty15();

   public RefreshStateProperty15() {
      super(AssemViewModel4.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object var1) {
      return ListStateExtensions.getRefreshState((AssemViewModel4)var1);
   }
}
