package app.ui;

/**
 * Shared reference to CollageState.replaceImage. get throws ClassCastException for
 * non-CollageState arguments.
 */
public final class ReplaceImageProperty extends StatePropertyReference {
    public static final ReplaceImageProperty INSTANCE = new ReplaceImageProperty();

    public ReplaceImageProperty() {
        super(CollageState.class, "replaceImage", "getReplaceImage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).replaceImage;
    }
}
