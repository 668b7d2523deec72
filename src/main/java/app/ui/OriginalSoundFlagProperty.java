/*
 * Kotlin property reference reading RecordSceneStates.needOriginalSoundState; get() casts its
 * argument to RecordSceneStates, so other types throw ClassCastException.
 */
package app.ui;

public final class OriginalSoundFlagProperty extends PropertyReferenceBase {
   public static final OriginalSoundFlagProperty INSTANCE = new OriginalSoundFlagProperty();

   public OriginalSoundFlagProperty() {
      super(RecordSceneStates.class, "needOriginalSoundState", "getNeedOriginalSoundState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((RecordSceneStates)state).needOriginalSoundState;
   }
}
