/*
 * Singleton property reference to a report music list state's refresh state, resolved through
 * ListStateExtensions.getRefreshState rather than a direct field read.
 */
package app.ui;

import X._18oh;

public final class RefreshStatePropertyRef3 extends _18oh {
  public static final RefreshStatePropertyRef3 INSTANCE =
      new RefreshStatePropertyRef3();

  public RefreshStatePropertyRef3() {
    super(ReportMusicListState.class, "refreshState",
        "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
  }

  @Override
  public final Object get(Object obj) {
    ReportMusicListState state = (ReportMusicListState) obj;
    return ListStateExtensions.getRefreshState(state);
  }
}
