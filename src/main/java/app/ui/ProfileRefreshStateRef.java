/*
 * Exposes the refresh state of a LandscapeProfileListState through one shared INSTANCE; get casts
 * its argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ProfileRefreshStateRef extends StatePropertyReference {
   public static final ProfileRefreshStateRef INSTANCE = new ProfileRefreshStateRef();

   public ProfileRefreshStateRef() {
      super(LandscapeProfileListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getRefreshState((LandscapeProfileListState) state);
   }
}
