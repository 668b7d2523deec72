/*
 * Exposes the liveHighlightOriginalSoundVolume event field of a LiveHighlightState through one
 * shared property reference, giving the base class the state class, field name and getter
 * descriptor.
 */
package app.ui;

public final class OriginalSoundVolumeProperty extends PropertyReference {
   public static final OriginalSoundVolumeProperty INSTANCE = new OriginalSoundVolumeProperty();

   public OriginalSoundVolumeProperty() {
      super(LiveHighlightState.class, "liveHighlightOriginalSoundVolume", "getLiveHighlightOriginalSoundVolume()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).liveHighlightOriginalSoundVolume;
   }
}
