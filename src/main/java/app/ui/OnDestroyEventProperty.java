/*
 * A read accessor for onDestroyEvent on PromptEditSceneState, built by passing owner, name and
 * getter descriptor to _18oh.
 */
package app.ui;

import X._18oh;

public final class OnDestroyEventProperty extends _18oh {
    public static final OnDestroyEventProperty INSTANCE = new OnDestroyEventProperty();

    public OnDestroyEventProperty() {
        super(PromptEditSceneState.class, "onDestroyEvent", "getOnDestroyEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PromptEditSceneState) receiver).onDestroyEvent;
    }
}
