/*
 * Marks the notice video manager active while the list moves and, once scrolling stops, schedules
 * a delayed message and flushes pending items.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.notification.perf.NoticeVideoManager;

public final class NoticeVideoScrollListener
  extends ScrollListenerBase
{
  @Override
  public final void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
  {
    boolean bool = true;
    // States 1 and 2 are dragging and settling; idle (0) clears active.
    if ((paramInt != 1) && (paramInt != 2)) {
      bool = false;
    }
    NoticeVideoManager.InnerManager localInnerManager = NoticeVideoManager.acquireInnerManager();
    if (localInnerManager != null)
    {
      localInnerManager.active = bool;
      if (!bool)
      {
        // For example, an alignmentDelay of 400 gives a 200 ms delay.
        localInnerManager.sendEmptyMessageDelayed(0, NoticeVideoManager.getConfig().alignmentDelay / 2);
        localInnerManager.flushPendingAwemes();
      }
    }
  }
}
