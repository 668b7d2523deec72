/*
 * Exposes the load-latest state of a LandscapeProfileListState through one shared INSTANCE; get
 * casts its argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ProfileLoadLatestStateRef extends StatePropertyReference {
   public static final ProfileLoadLatestStateRef INSTANCE = new ProfileLoadLatestStateRef();

   public ProfileLoadLatestStateRef() {
      super(LandscapeProfileListState.class, "loadLatestState", "getLoadLatestState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getLoadLatestState((LandscapeProfileListState) state);
   }
}
