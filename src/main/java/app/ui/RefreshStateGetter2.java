/*
 * Shared INSTANCE of a property reference for refreshState on StoryViewerListState; get obtains
 * the value from ListStateExtensions.getRefreshState rather than a field.
 */
package app.ui;

public final class RefreshStateGetter2 extends StatePropertyReference {
   public static final RefreshStateGetter2 INSTANCE = new RefreshStateGetter2();

   public RefreshStateGetter2() {
      super(StoryViewerListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   public final Object get(Object state) {
      return ListStateExtensions.getRefreshState((StoryViewerListState)state);
   }
}
