/*
 * Singleton property reference to the int ringStatus of StoryMusicCoverEntranceState. get casts
 * its receiver, so other types throw ClassCastException.
 */
package app.ui;

public final class RingStatusProperty extends PropertyReferenceBase {
   public static final RingStatusProperty INSTANCE = new RingStatusProperty();

   @Override
   public final Object get(Object receiver) {
      return ((StoryMusicCoverEntranceState)receiver).ringStatus;
   }

   public RingStatusProperty() {
      super(StoryMusicCoverEntranceState.class, "ringStatus", "getRingStatus()I", 0);
   }
}
