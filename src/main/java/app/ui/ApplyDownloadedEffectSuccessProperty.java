/*
 * Singleton property reference that reads the applyDownloadedEffectSuccess field of a
 * CameraEffectCarouselStates. The constructor records the owner class, the property name and a
 * getter signature returning UIEvent, and get casts its argument before reading the field.
 */
package app.ui;

public final class ApplyDownloadedEffectSuccessProperty extends PropertyReference {
    public static final ApplyDownloadedEffectSuccessProperty INSTANCE = new ApplyDownloadedEffectSuccessProperty();

    public ApplyDownloadedEffectSuccessProperty() {
        super(CameraEffectCarouselStates.class, "applyDownloadedEffectSuccess", "getApplyDownloadedEffectSuccess()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraEffectCarouselStates) obj).applyDownloadedEffectSuccess;
    }
}
