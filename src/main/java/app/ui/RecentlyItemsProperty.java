/*
 * Property reference whose get casts a BotCenterState and returns recentlyItems, recorded with a
 * TakoBotCenterResponse getter signature.
 */
package app.ui;

public final class RecentlyItemsProperty extends PropertyReference3 {
   public static final RecentlyItemsProperty INSTANCE = new RecentlyItemsProperty();

   @Override
   public final Object get(Object state) {
      return ((BotCenterState)state).recentlyItems;
   }

   public RecentlyItemsProperty() {
      super(BotCenterState.class, "recentlyItems", "getRecentlyItems()Lcom/ss/android/ugc/aweme/tako/ccl/net/TakoBotCenterResponse;", 0);
   }
}
