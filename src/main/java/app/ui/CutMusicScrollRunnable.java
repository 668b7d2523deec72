/*
 * Scrolls the cut-music list horizontally so that the point at a given fraction of the wave view's
 * width lands where the wave starts. The work runs as a task wrapped in a trace span.
 */
package app.ui;

import android.view.View;

public final class CutMusicScrollRunnable implements Runnable {
  public final CutMusicRecyclerView scrollView;
  public final float ratio;
  public final boolean padToFill;

  public CutMusicScrollRunnable(CutMusicRecyclerView scrollView, float ratio) {
    this.scrollView = scrollView;
    this.ratio = ratio;
    this.padToFill = false;
  }


  public final void applyStartScroll() {
    int waveLeft = scrollView.getCutMusicView().getStartX();
    float scale = ratio;
    // Example: view width 1000, ratio 0.25 and startX 40 give 250 - 40 = 210 px. The int cast
    // truncates toward zero.
    int ofs = (int)(scrollView.getCutMusicView().getViewWidth() * scale) - waveLeft;
    int viewW = scrollView.getWidth() - scrollView.getPaddingStart() - scrollView.getPaddingEnd();
    if (padToFill) {
      if ((scrollView.getCutMusicView().getViewWidth() - (ofs + waveLeft)) < viewW && viewW > 0) {
        int padding = (scrollView.getCutMusicView().getViewWidth() + scrollView.getPaddingStart()) + scrollView.getPaddingEnd();
        scrollView.getLayoutParams();
        View view = scrollView;
        view.setPadding(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
      }
    }

    // scrollBy moves relative to the current position, so running the task twice scrolls twice.
    scrollView.scrollBy(ofs, 0);
  }

  @Override
  public final void run() {
    TraceLogger.begin("DmtCutMusicScrollView@44b5.startScrollPosition$1");
    try {
      applyStartScroll();
    }catch (Throwable e){
      // Errors that ExceptionFilter.handle does not accept are rethrown, and in that case the
      // trace end below is skipped.
      if(!ExceptionFilter.handle(e) ){
        throw e;
      }
    }
    TraceLogger.end("DmtCutMusicScrollView@44b5.startScrollPosition$1");
  }
}
