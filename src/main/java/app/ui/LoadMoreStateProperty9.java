/*
 * A shared property reference to RepostFeedState's loadMoreState.
 */
package app.ui;

public final class LoadMoreStateProperty9 extends PropertyReference3 {
  public static final LoadMoreStateProperty9 INSTANCE = new LoadMoreStateProperty9();

  public LoadMoreStateProperty9() {
    super(RepostFeedState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
  }

  @Override
  public final Object get(Object obj) {
    // Casts the argument to RepostFeedState, so any other type throws ClassCastException.
    return ((RepostFeedState) obj).getLoadMoreState();
  }
}
