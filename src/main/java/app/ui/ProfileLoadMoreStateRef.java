/*
 * Exposes the load-more state of a LandscapeProfileListState through one shared INSTANCE; get
 * casts its argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ProfileLoadMoreStateRef extends StatePropertyReference {
   public static final ProfileLoadMoreStateRef INSTANCE = new ProfileLoadMoreStateRef();

   public ProfileLoadMoreStateRef() {
      super(LandscapeProfileListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getLoadMoreState((LandscapeProfileListState) state);
   }
}
