/*
 * Callback that ignores the string it receives. On each call it logs a pre-pull pause and tells
 * the widget to handle that pause.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;

public final class LivePauseCallback implements StringCallback2 {
  public final LivePreviewPlayerWidget widget;

  public LivePauseCallback(LivePreviewPlayerWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onValue(String value) {
    Logger26.info("ttlive_preview_LivePreviewPlayerWidget", "prePullLiveCallback -> onLivePause");
    this.widget.handlePrePullPause();
  }
}
