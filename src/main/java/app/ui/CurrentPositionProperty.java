/*
 * Singleton property accessor that reads currentPosition from a PcsCourseVideoPlayerState; get
 * casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class CurrentPositionProperty extends PropertyGetter {
   public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

   public CurrentPositionProperty() {
      super(PcsCourseVideoPlayerState.class, "currentPosition", "getCurrentPosition()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PcsCourseVideoPlayerState) state).currentPosition;
   }
}
