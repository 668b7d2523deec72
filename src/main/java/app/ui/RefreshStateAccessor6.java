/*
 * Shared INSTANCE of a property reference for refreshState on StoryViewerListState; get derives
 * the value through ListStateExtensions.getRefreshState instead of reading a field.
 */
package app.ui;

public final class RefreshStateAccessor6 extends StatePropertyReference {
   public static final RefreshStateAccessor6 INSTANCE = new RefreshStateAccessor6();

   public RefreshStateAccessor6() {
      super(StoryViewerListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   public final Object get(Object state) {
      return ListStateExtensions.getRefreshState((StoryViewerListState)state);
   }
}
