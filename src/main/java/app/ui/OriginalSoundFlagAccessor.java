/*
 * Kotlin property reference for RecordSceneStates.needOriginalSoundState; get() casts its receiver
 * to RecordSceneStates, throwing ClassCastException for other types.
 */
package app.ui;

public final class OriginalSoundFlagAccessor extends PropertyReferenceBase {
   public static final OriginalSoundFlagAccessor INSTANCE = new OriginalSoundFlagAccessor();

   public OriginalSoundFlagAccessor() {
      super(RecordSceneStates.class, "needOriginalSoundState", "getNeedOriginalSoundState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((RecordSceneStates)state).needOriginalSoundState;
   }
}
