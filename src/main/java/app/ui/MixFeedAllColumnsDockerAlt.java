/*
 * Mix-feed card loader that reports the all-columns layout from a fixed field; everything else
 * comes from BaseAwemeLoader.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class MixFeedAllColumnsDockerAlt extends BaseAwemeLoader<SearchMixFeed> {
   public final LayoutMode4 layoutMode = LayoutMode4.ALL_COLUMNS;

   @Override
   public final LayoutMode4 getLayoutMode() {
      return this.layoutMode;
   }
}
