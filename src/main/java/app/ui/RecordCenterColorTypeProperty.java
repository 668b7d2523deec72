/*
 * Singleton property reference that reads recordCenterColorType from a CameraEffectCarouselStates.
 * Unlike the UIEvent-typed property references, its getter signature returns
 * RecordCenterColorType.
 */
package app.ui;

public final class RecordCenterColorTypeProperty extends PropertyReference {
    public static final RecordCenterColorTypeProperty INSTANCE = new RecordCenterColorTypeProperty();

    public RecordCenterColorTypeProperty() {
        super(CameraEffectCarouselStates.class, "recordCenterColorType", "getRecordCenterColorType()Lcom/ss/android/ugc/slideslip/RecordCenterColorType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraEffectCarouselStates) obj).recordCenterColorType;
    }
}
