/*
 * Kotlin property reference to QuickGridStates.hideGridScene, used through INSTANCE. get casts the
 * receiver to QuickGridStates and returns its getHideGridScene() value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HideGridSceneProperty extends PropertyReference1Impl {
    public static final HideGridSceneProperty INSTANCE = new HideGridSceneProperty();

    public HideGridSceneProperty() {
        super(QuickGridStates.class, "hideGridScene", "getHideGridScene()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object states) {
        return ((QuickGridStates) states).getHideGridScene();
    }
}
