/*
 * Kotlin property reference for StickerStateData.playSeekTo; get() casts its receiver to
 * StickerStateData before reading the field.
 */
package app.ui;

public final class PlaySeekToAccessor extends PropertyReferenceBase {
   public static final PlaySeekToAccessor INSTANCE = new PlaySeekToAccessor();

   public PlaySeekToAccessor() {
      super(StickerStateData.class, "playSeekTo", "getPlaySeekTo()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerStateData)state).playSeekTo;
   }
}
