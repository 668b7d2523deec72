/*
 * A shared property reference to RepostFeedState's refreshState.
 */
package app.ui;

public final class RefreshStateProperty22 extends PropertyReference3 {
  public static final RefreshStateProperty22 INSTANCE = new RefreshStateProperty22();

  public RefreshStateProperty22() {
    super(RepostFeedState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
  }

  @Override
  public final Object get(Object obj) {
    // Casts the argument to RepostFeedState, so any other type throws ClassCastException.
    return ((RepostFeedState) obj).getRefreshState();
  }
}
