/*
 * Singleton property reference that reads the nullable Float nullBtmAlpha of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object type.
 */
package app.ui;

public final class NullBtmAlphaProperty extends PropertyReference1Impl {
    public static final NullBtmAlphaProperty INSTANCE = new NullBtmAlphaProperty();

    public NullBtmAlphaProperty() {
        super(VideoTransitionPanelSceneState.class, "nullBtmAlpha", "getNullBtmAlpha()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).nullBtmAlpha;
    }
}
