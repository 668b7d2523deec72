/*
 * Kotlin property reference reading StickerStateData.needOriginalSoundState; get() casts its
 * argument to StickerStateData, so other types throw ClassCastException.
 */
package app.ui;

public final class OriginalSoundStateProperty extends PropertyReferenceBase {
   public static final OriginalSoundStateProperty INSTANCE = new OriginalSoundStateProperty();

   public OriginalSoundStateProperty() {
      super(StickerStateData.class, "needOriginalSoundState", "getNeedOriginalSoundState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerStateData)state).needOriginalSoundState;
   }
}
