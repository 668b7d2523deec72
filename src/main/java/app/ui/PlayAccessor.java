/*
 * Kotlin property reference for RecordSceneStates.play; get() casts its receiver to
 * RecordSceneStates before reading.
 */
package app.ui;

public final class PlayAccessor extends PropertyReferenceBase {
   public static final PlayAccessor INSTANCE = new PlayAccessor();

   public PlayAccessor() {
      super(RecordSceneStates.class, "play", "getPlay()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((RecordSceneStates)state).play;
   }
}
