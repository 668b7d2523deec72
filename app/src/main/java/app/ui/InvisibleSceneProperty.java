package app.ui;

import X._18oh;

/**
 * get returns invisibleScene as stored; receivers other than VideoMixEditingMaterialStates throw
 * ClassCastException.
 */
public final class InvisibleSceneProperty extends _18oh {
    public static final InvisibleSceneProperty INSTANCE = new InvisibleSceneProperty();

    public InvisibleSceneProperty() {
        super(VideoMixEditingMaterialStates.class, "invisibleScene", "getInvisibleScene()Lkotlin/Unit;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).invisibleScene;
    }
}
