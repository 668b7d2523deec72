/*
 * Kotlin property reference for StickerStateData.needOriginalSoundState; get() casts its receiver
 * to StickerStateData, throwing ClassCastException for other types.
 */
package app.ui;

public final class OriginalSoundStateAccessor extends PropertyReferenceBase {
   public static final OriginalSoundStateAccessor INSTANCE = new OriginalSoundStateAccessor();

   public OriginalSoundStateAccessor() {
      super(StickerStateData.class, "needOriginalSoundState", "getNeedOriginalSoundState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerStateData)state).needOriginalSoundState;
   }
}
