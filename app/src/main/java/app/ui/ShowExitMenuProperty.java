/*
 * Kotlin property-reference object, shared through INSTANCE, that reads the showExitMenu event
 * from a SceneStates receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to SceneStates.showExitMenu
public final class ShowExitMenuProperty extends PropertyReference1Impl {

    public static final ShowExitMenuProperty INSTANCE = new ShowExitMenuProperty();

    public ShowExitMenuProperty() {
        // The arguments are the owner class, the name, the JVM getter signature and flags 0.
        super(SceneStates.class, "showExitMenu", "getShowExitMenu()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SceneStates throws ClassCastException.
        return ((SceneStates) receiver).getShowExitMenu();
    }
}
