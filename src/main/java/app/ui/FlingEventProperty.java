package app.ui;

/**
 * Singleton reference to the flingEvent field of MultiColTemplateSceneStates; get reads it from
 * the states object passed in.
 */
public final class FlingEventProperty extends StatePropertyReference {
    public static final FlingEventProperty INSTANCE = new FlingEventProperty();

    public FlingEventProperty() {
        super(MultiColTemplateSceneStates.class, "flingEvent", "getFlingEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).flingEvent;
    }
}
