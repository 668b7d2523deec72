/*
 * Fetches game categories from the located game API and maps each response to its category list,
 * or to null when there is no data.
 */
package app.ui;

import com.bytedance.android.livesdk.game.api.GameLiveWatchApi;

public final class GameCategorySource implements CategoryFetcher {
   @Override
   public StreamSource fetchCategories() {
      ApiServiceLocator.getInstance().getClass();
      return ((GameLiveWatchApi)ApiServiceLocator.getService(GameLiveWatchApi.class))
         .getGameCategory()
         .map(CategoryListMapper.INSTANCE);
   }
}
