/*
 * Passes app foreground and background changes to the live preview player of one widget. On each
 * callback it looks up the widget's view model and its livePlayHelper, then calls onAppBackground
 * with true for background and false for foreground. If either the view model or the helper is
 * null, the callback does nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;

public final class AppBackgroundListener2 implements AppLifecycleCallback {
  public final LivePreviewPlayerWidget widget;

  public AppBackgroundListener2(LivePreviewPlayerWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onForeground(Context context) {
    LivePreviewPlayerVM vm = this.widget.getPreviewPlayerVm();
    if (vm != null) {
      LivePreviewWidgetApi player = vm.livePlayHelper;
      if (player != null) {
        player.onAppBackground(false);
      }
    }
  }

  @Override
  public void onBackground(Context context) {
    LivePreviewPlayerVM vm = this.widget.getPreviewPlayerVm();
    if (vm != null) {
      LivePreviewWidgetApi player = vm.livePlayHelper;
      if (player != null) {
        player.onAppBackground(true);
      }
    }
  }
}
