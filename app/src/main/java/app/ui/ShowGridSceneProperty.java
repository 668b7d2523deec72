/*
 * Kotlin property reference to QuickGridStates.showGridScene, used through INSTANCE. get casts the
 * receiver to QuickGridStates and returns its getShowGridScene() value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowGridSceneProperty extends PropertyReference1Impl {
    public static final ShowGridSceneProperty INSTANCE = new ShowGridSceneProperty();

    public ShowGridSceneProperty() {
        super(QuickGridStates.class, "showGridScene", "getShowGridScene()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickGridStates) obj).getShowGridScene();
    }
}
