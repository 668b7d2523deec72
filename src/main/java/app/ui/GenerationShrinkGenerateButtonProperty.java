/*
 * Shared INSTANCE naming shrinkGenerateButtonInImageState on AIPlaygroundUploadStates, one of
 * several classes here with a property of that name; get casts to the upload states class only.
 */
package app.ui;

public final class GenerationShrinkGenerateButtonProperty extends PropertyReference {

    public static final GenerationShrinkGenerateButtonProperty INSTANCE = new GenerationShrinkGenerateButtonProperty();

    public GenerationShrinkGenerateButtonProperty() {
        super(AIPlaygroundUploadStates.class, "shrinkGenerateButtonInImageState", "getShrinkGenerateButtonInImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundUploadStates) obj).shrinkGenerateButtonInImageState;
    }
}
