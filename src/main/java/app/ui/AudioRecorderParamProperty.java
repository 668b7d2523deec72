/*
 * Kotlin property reference for RecordSceneStates.audioRecorderParam; get() casts its argument to
 * RecordSceneStates and reads the field, throwing ClassCastException for other types.
 */
package app.ui;

public final class AudioRecorderParamProperty extends PropertyReferenceBase {
   public static final AudioRecorderParamProperty INSTANCE = new AudioRecorderParamProperty();

   public AudioRecorderParamProperty() {
      super(RecordSceneStates.class, "audioRecorderParam", "getAudioRecorderParam()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((RecordSceneStates)state).audioRecorderParam;
   }
}
