/*
 * Kotlin property reference for StickerStateData.originWavePoints; get() casts its receiver to
 * StickerStateData, throwing ClassCastException for other types.
 */
package app.ui;

public final class OriginWavePointsProperty extends PropertyReferenceBase {
   public static final OriginWavePointsProperty INSTANCE = new OriginWavePointsProperty();

   public OriginWavePointsProperty() {
      super(StickerStateData.class, "originWavePoints", "getOriginWavePoints()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerStateData)state).originWavePoints;
   }
}
