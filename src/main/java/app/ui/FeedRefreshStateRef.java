/*
 * Exposes the refresh state of a PackageListState through one shared INSTANCE; get casts its
 * argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class FeedRefreshStateRef extends StatePropertyReference {
   public static final FeedRefreshStateRef INSTANCE = new FeedRefreshStateRef();

   public FeedRefreshStateRef() {
      super(PackageListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getRefreshState((PackageListState) state);
   }
}
