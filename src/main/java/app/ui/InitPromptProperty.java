/*
 * A read accessor for initPrompt on PromptEditSceneState, built from owner, name and getter
 * descriptor.
 */
package app.ui;

import X._18oh;

public final class InitPromptProperty extends _18oh {
    public static final InitPromptProperty INSTANCE = new InitPromptProperty();

    public InitPromptProperty() {
        super(PromptEditSceneState.class, "initPrompt", "getInitPrompt()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PromptEditSceneState) receiver).initPrompt;
    }
}
