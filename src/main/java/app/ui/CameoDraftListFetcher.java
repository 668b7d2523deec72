/*
 * Pages through cameo drafts kept in mData, running each load as a coroutine in a scope this
 * fetcher owns. refreshList loads from cursor 0 and loadMoreList loads from the cursor in the last
 * data. Both go through loadPage, which marks the fetcher as loading and then launches the load
 * block.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;
import com.ss.android.ugc.aweme.theater.profile.model.CameoDraftListData;

import java.util.ArrayList;
import java.util.List;

public final class CameoDraftListFetcher extends BaseListModel<CameoDraft, CameoDraftListData> {
   public final SceneEventBus helper = new SceneEventBus();
   public final ScopeHolder scope;

   @Override
   public final List<CameoDraft> getItems() {
      CameoDraftListData data = this.mData;
      if(data != null) {
         List draftList = data.getDraftList();
         if(draftList != null) {
            // Returns a copy, so callers can change the list without touching mData; the list is
            // empty when there is no data or no draft list.
            return new ArrayList<>(draftList);
         }
      }

      return new ArrayList<>();
   }

   @Override
   public final boolean isHasMore() {
      CameoDraftListData data = this.mData;
      if(data != null) {
         // Without data there is nothing more to load, so false is returned.
         return data.getHasMore();
      }

      return false;
   }

   public final void loadPage(long cursor) {
      // The loading flag is set before the block starts; the block gets the start time, this
      // fetcher and the cursor.
      this.mIsLoading = true;
      long currentTimeMillis = System.currentTimeMillis();
      CoroutineLauncher5.launch(this.scope, null, null, new LoadDraftsBlock(currentTimeMillis, this, cursor, null), 3);
   }

   @Override
   public final void loadMoreList(Object... params) {
      CameoDraftListData data = this.mData;
      // With no data yet the cursor is 0, which is the same page refreshList loads.
      this.loadPage(data != null ? data.getCursor() : 0L);
   }

   @Override
   public final void loadLatestList(Object... params) {
   }

   @Override
   public final void refreshList(Object... params) {
      this.loadPage(0L);
   }

   @Override
   public final boolean checkParams(Object... params) {
      return true;
   }

   public CameoDraftListFetcher() {
      JobHandle job = JobFactory.create();
      Dispatcher dispatcher = CoroutineDispatchers.DISPATCHER;
      // The scope joins a new job with the dispatcher, so all loads from this fetcher run under
      // one job.
      this.scope = CoroutineScopes.create(CoroutineContexts.plus(job, DispatcherHolder.DISPATCHER));
   }
}
