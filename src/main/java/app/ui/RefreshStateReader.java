/*
 * Shared INSTANCE of a property reference for refreshState on StoryViewerListState, whose get
 * delegates to ListStateExtensions.getRefreshState instead of reading a field.
 */
package app.ui;

public final class RefreshStateReader extends StatePropertyReference {
   public static final RefreshStateReader INSTANCE = new RefreshStateReader();

   public RefreshStateReader() {
      super(StoryViewerListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   public final Object get(Object state) {
      return ListStateExtensions.getRefreshState((StoryViewerListState)state);
   }
}
