/*
 * Shared INSTANCE of a property reference that reads exitActivityWithAnimationEvent from a
 * StoryGalleryListState, passing its name and getter signature to StatePropertyReference; other
 * state types fail the cast.
 */
package app.ui;

public final class ExitActivityEventProperty extends StatePropertyReference {
   public static final ExitActivityEventProperty INSTANCE = new ExitActivityEventProperty();

   public ExitActivityEventProperty() {
      super(StoryGalleryListState.class, "exitActivityWithAnimationEvent", "getExitActivityWithAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object state) {
      return ((StoryGalleryListState)state).exitActivityWithAnimationEvent;
   }
}
