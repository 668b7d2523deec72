/*
 * A read accessor for onBackEvent on PromptEditSceneState. A receiver of another type throws
 * ClassCastException.
 */
package app.ui;

import X._18oh;

public final class OnBackEventProperty extends _18oh {
    public static final OnBackEventProperty INSTANCE = new OnBackEventProperty();

    public OnBackEventProperty() {
        super(PromptEditSceneState.class, "onBackEvent", "getOnBackEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PromptEditSceneState) receiver).onBackEvent;
    }
}
