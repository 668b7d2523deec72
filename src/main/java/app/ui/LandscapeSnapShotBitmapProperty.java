/*
 * Singleton accessor for LandscapeSnapShotState.landscapeSnapShotBitmap, declared as an AssemEvent
 * rather than a bitmap type; get casts the receiver and returns that field.
 */
package app.ui;

public final class LandscapeSnapShotBitmapProperty extends _18oh {
    public static final LandscapeSnapShotBitmapProperty INSTANCE = new LandscapeSnapShotBitmapProperty();
    public LandscapeSnapShotBitmapProperty() {
        super(LandscapeSnapShotState.class, "landscapeSnapShotBitmap", "getLandscapeSnapShotBitmap()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((LandscapeSnapShotState) instance).landscapeSnapShotBitmap;
    }
}
