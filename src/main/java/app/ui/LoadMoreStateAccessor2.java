/*
 * Singleton property reference for SchoolPostListState's loadMoreState. Its get casts the argument
 * and delegates to ListStateExtensions.getLoadMoreState.
 */
package app.ui;

public final class LoadMoreStateAccessor2 extends PropertyGetterReference {
   public static final LoadMoreStateAccessor2 INSTANCE = new LoadMoreStateAccessor2();

   public LoadMoreStateAccessor2() {
      super(SchoolPostListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a SchoolPostListState throws ClassCastException.
      return ListStateExtensions.getLoadMoreState((SchoolPostListState) state);
   }
}
