/*
 * Runnable that, inside a trace section, posts a further task carrying the same adapter, holder,
 * page info and position through MainThreadPoster3. A failure while posting is swallowed only when
 * ExceptionFilter marks it ignorable.
 */
package app.ui;

import Y.ARunnableS2S0301000_11;

import android.view.View;

public final class AdapterViewRunnable implements Runnable {
   public final AbstractFeedAdapter adapter;
   public final ElementHolder<View> holder;
   public final PageInfo4 pageInfo;
   public final int position;

   public AdapterViewRunnable(AbstractFeedAdapter adapter, ElementHolder<View> holder, PageInfo4 pageInfo, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.pageInfo = pageInfo;
      this.position = position;
   }

   @Override
   public final void run() {
      TraceLogger.beginSection("AbstractFeedAdapter@eb3.getView$2");

      try {
         MainThreadPoster3.post(new ARunnableS2S0301000_11(this.adapter, this.holder, this.pageInfo, this.position, 0));
      } catch (Throwable e) {
         // An ignorable error is dropped so endSection below still runs; any other error is
         // rethrown and leaves the section open.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.endSection("AbstractFeedAdapter@eb3.getView$2");
   }
}
