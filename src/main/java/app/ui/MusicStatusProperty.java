/*
 * Exposes LiveHighlightState's liveHighlightTargetMusicStatus field as a single shared property
 * reference, passing the state class, field name and getter descriptor to the base class.
 */
package app.ui;

public final class MusicStatusProperty extends PropertyReference {
   public static final MusicStatusProperty INSTANCE = new MusicStatusProperty();

   public MusicStatusProperty() {
      super(LiveHighlightState.class, "liveHighlightTargetMusicStatus", "getLiveHighlightTargetMusicStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).liveHighlightTargetMusicStatus;
   }
}
