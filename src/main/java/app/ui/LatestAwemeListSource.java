/*
 * List source for a detail page that shows a single cached Aweme looked up by the feed parameter's
 * aid. It never requests, pages, deletes or reports loading, and it has no view model.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.List;

public final class LatestAwemeListSource implements BaseStateViewModel, AwemeListProvider {
   public final FeedParam dataSource;

   @Override
   public final void bindView(CardHost host) {
   }

   @Override
   public final boolean isDataEmpty() {
      // Returns true exactly when getAwemeList gives null or an empty list.
      List<Aweme> awemeList = this.getAwemeList();
      return !(awemeList != null && !awemeList.isEmpty());
   }

   @Override
   public final Object getViewModel() {
      return null;
   }

   @Override
   public final int getPageType(int type) {
      // The page type is fixed at 31, whatever type is passed in.
      return 31;
   }

   @Override
   public final boolean cannotLoadMore() {
      return false;
   }

   @Override
   public final boolean cannotLoadLatest() {
      return false;
   }

   @Override
   public final boolean deleteItem(String id) {
      return false;
   }

   @Override
   public final boolean isLoading() {
      return false;
   }

   @Override
   public final boolean init(Fragment fragment) {
      // Reports success without using the fragment.
      return true;
   }

   @Override
   public final void unInit() {
   }

   @Override
   public final List<Aweme> getAwemeList() {
      // A cache hit for the aid becomes a one-element list; a null aid or a cache miss returns
      // null rather than an empty list.
      String aid = this.dataSource.getAid();
      List list;
      if (aid != null) {
         Object cached = ((LinkedHashMap)AwemeCache.awemeMap.getValue()).get(aid);
         if (cached != null) {
            list = ListFactory.asList(new Aweme[]{(Aweme)cached});
            return list;
         }
      }

      list = null;
      return list;
   }

   /**
    * Does nothing, since data comes only from the cache.
    */
   @Override
   public final void request(int type, FeedParam param, int count, boolean refresh) {
   }

   public LatestAwemeListSource(FeedParam dataSource) {
      this.dataSource = dataSource;
   }
}
