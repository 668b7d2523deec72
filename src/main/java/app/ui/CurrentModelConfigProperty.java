/*
 * A read accessor for currentModel on AiCreatePreviewStates. It is separate from
 * CurrentModelProperty, which reads a field of the same name from AiCreateTopBarStates.
 */
package app.ui;

import X._18oh;

public final class CurrentModelConfigProperty extends _18oh {
    public static final CurrentModelConfigProperty INSTANCE = new CurrentModelConfigProperty();

    public CurrentModelConfigProperty() {
        super(AiCreatePreviewStates.class, "currentModel", "getCurrentModel()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/topbar/SelectedModelConfig;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AiCreatePreviewStates) receiver).currentModel;
    }
}
