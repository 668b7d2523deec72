/*
 * Singleton property reference that reads the feedPropPinId field of a CameraEffectCarouselStates,
 * declared with a getter signature returning UIEvent.
 */
package app.ui;

public final class FeedPropPinIdProperty extends PropertyReference {
    public static final FeedPropPinIdProperty INSTANCE = new FeedPropPinIdProperty();

    public FeedPropPinIdProperty() {
        super(CameraEffectCarouselStates.class, "feedPropPinId", "getFeedPropPinId()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraEffectCarouselStates) obj).feedPropPinId;
    }
}
