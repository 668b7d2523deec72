/*
 * Kotlin property reference for StickerStateData.audioRecorderParam; get() casts its receiver to
 * StickerStateData, so any other type throws ClassCastException.
 */
package app.ui;

public final class AudioRecorderParamAccessor extends PropertyReferenceBase {
   public static final AudioRecorderParamAccessor INSTANCE = new AudioRecorderParamAccessor();

   public AudioRecorderParamAccessor() {
      super(StickerStateData.class, "audioRecorderParam", "getAudioRecorderParam()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerStateData)state).audioRecorderParam;
   }
}
