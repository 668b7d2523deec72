/*
 * Singleton property reference whose get returns ringStatus, boxed, from a
 * StoryMusicCoverEntranceState receiver. It registers the owner class, name and getter signature
 * with its base.
 */
package app.ui;

public final class RingStatusReader extends PropertyReferenceBase {
   public static final RingStatusReader INSTANCE = new RingStatusReader();

   @Override
   public final Object get(Object receiver) {
      return ((StoryMusicCoverEntranceState)receiver).ringStatus;
   }

   public RingStatusReader() {
      super(StoryMusicCoverEntranceState.class, "ringStatus", "getRingStatus()I", 0);
   }
}
