/*
 * A read accessor for currentModel on AiCreateTopBarStates, built by passing owner, name and
 * getter descriptor to _18oh.
 */
package app.ui;

import X._18oh;

public final class CurrentModelProperty extends _18oh {
    public static final CurrentModelProperty INSTANCE = new CurrentModelProperty();

    public CurrentModelProperty() {
        super(AiCreateTopBarStates.class, "currentModel", "getCurrentModel()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/modelselect/EPAIGCModelItem;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AiCreateTopBarStates) receiver).currentModel;
    }
}
