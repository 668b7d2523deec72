/*
 * Runnable that applies a successful load-latest result inside a trace section. It first gives the
 * list and hasMore flag to the card host, then publishes hasMore to the share view model's
 * load-state LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.detail.ui.DetailLoadStateManager;
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class LoadLatestSuccessTask implements Runnable {
   public final CardHost host;
   public final List<Aweme> awemeList;
   public final boolean hasMore;
   public final BaseDetailShareVM<DetailListModel<Object, Object>, DetailListView, Object> viewModel;

   public LoadLatestSuccessTask(CardHost host, List<? extends Aweme> awemeList, boolean hasMore, BaseDetailShareVM<DetailListModel<Object, Object>, DetailListView, Object> viewModel) {
      this.host = host;
      this.awemeList = (List<Aweme>)awemeList;
      this.hasMore = hasMore;
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      TraceSection.begin("BaseDetailShareVM@b9a6.bindView$loadLatestStateOnSuccess$1$1$1");

      try {
         // The host list is set before the load state changes, so observers of loadState find the
         // new list already in place.
         this.host.setAwemeList(this.awemeList, this.hasMore);
         DetailLoadStateManager manager = this.viewModel.loadStateManager;
         // If the manager or its LiveData is absent, only the host is updated.
         if (manager != null) {
            LiveData loadState = manager.loadState;
            if (loadState != null) {
               // LiveData.setValue must be called on the main thread, so run has to execute there.
               loadState.setValue(this.hasMore);
            }
         }
      } catch (Throwable e) {
         // Throwables the filter marks as ignorable are swallowed; all others are rethrown.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceSection.end("BaseDetailShareVM@b9a6.bindView$loadLatestStateOnSuccess$1$1$1");
   }
}
