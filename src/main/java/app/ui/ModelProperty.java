/*
 * Shared INSTANCE naming the model property of AiCreateConfigurationState; get casts the receiver
 * and returns the model field directly.
 */
package app.ui;

public final class ModelProperty extends PropertyReference {

    public static final ModelProperty INSTANCE = new ModelProperty();

    public ModelProperty() {
        super(AiCreateConfigurationState.class, "model", "getModel()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/modelselect/EPAIGCModelItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).model;
    }
}
