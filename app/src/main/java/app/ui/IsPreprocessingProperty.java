package app.ui;

import X._18oh;

/**
 * get casts its argument, so any receiver other than SceneStates throws ClassCastException.
 */
public final class IsPreprocessingProperty extends _18oh {
    public static final IsPreprocessingProperty instance = new IsPreprocessingProperty();

    public IsPreprocessingProperty() {
        super(SceneStates.class, "isPreprocessing", "isPreprocessing()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SceneStates) obj).isPreprocessing();
    }
}
