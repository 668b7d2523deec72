/*
 * A read accessor for currentMode on AiCreateTopBarStates. The receiver is cast, so another state
 * type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class CurrentModeProperty extends _18oh {
    public static final CurrentModeProperty INSTANCE = new CurrentModeProperty();

    public CurrentModeProperty() {
        super(AiCreateTopBarStates.class, "currentMode", "getCurrentMode()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/topbar/AICreateMode;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AiCreateTopBarStates) receiver).currentMode;
    }
}
