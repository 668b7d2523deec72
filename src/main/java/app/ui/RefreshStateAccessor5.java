/*
 * Singleton property reference for SchoolPostListState's refreshState. Its get casts the argument
 * and delegates to ListStateExtensions.getRefreshState.
 */
package app.ui;

public final class RefreshStateAccessor5 extends PropertyGetterReference {
   public static final RefreshStateAccessor5 INSTANCE = new RefreshStateAccessor5();

   public RefreshStateAccessor5() {
      super(SchoolPostListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a SchoolPostListState throws ClassCastException.
      return ListStateExtensions.getRefreshState((SchoolPostListState) state);
   }
}
