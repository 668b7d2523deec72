/*
 * Builds a new ItemTypeAdapter on each invoke call with one registration. PlaybookFavoriteItem
 * rows are drawn by a PlaybookFavoriteItemDelegate built on the holder's favoritesHeader value
 * with the recommendations source type.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class PlaybookRecommendRegistryFactory extends _0mlQ implements Function0 {
   public final PlaybookPolymerizationHolder helper;

   public PlaybookRecommendRegistryFactory(PlaybookPolymerizationHolder helper) {
      super(0);
      this.helper = helper;
   }

   @Override
   public final Object invoke() {
      final ItemTypeAdapter adapter = new ItemTypeAdapter();
      adapter.register(PlaybookFavoriteItem.class, new PlaybookFavoriteItemDelegate((PlaybookItemHolder)this.helper.favoritesHeader.getValue(), PlaybookSourceType.RECOMMENDATIONS_TYPE, null, 24));
      return adapter;
   }
}
