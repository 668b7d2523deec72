/*
 * Kotlin property reference for RecordSceneStates.originWavePoints; get() casts its receiver to
 * RecordSceneStates, throwing ClassCastException for other types.
 */
package app.ui;

public final class OriginWavePointsAccessor extends PropertyReferenceBase {
   public static final OriginWavePointsAccessor INSTANCE = new OriginWavePointsAccessor();

   public OriginWavePointsAccessor() {
      super(RecordSceneStates.class, "originWavePoints", "getOriginWavePoints()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((RecordSceneStates)state).originWavePoints;
   }
}
