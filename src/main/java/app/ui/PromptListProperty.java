/*
 * A read accessor for promptList on PromptEditSceneState, built from owner, name and getter
 * descriptor.
 */
package app.ui;

import X._18oh;

public final class PromptListProperty extends _18oh {
    public static final PromptListProperty INSTANCE = new PromptListProperty();

    public PromptListProperty() {
        super(PromptEditSceneState.class, "promptList", "getPromptList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PromptEditSceneState) receiver).promptList;
    }
}
