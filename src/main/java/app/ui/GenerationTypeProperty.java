/*
 * Shared INSTANCE naming selectedGenerationType on AIPlaygroundUploadStates; get casts the
 * receiver to that class and returns the AIGenerationType field directly.
 */
package app.ui;

public final class GenerationTypeProperty extends PropertyReference {

    public static final GenerationTypeProperty INSTANCE = new GenerationTypeProperty();

    public GenerationTypeProperty() {
        super(AIPlaygroundUploadStates.class, "selectedGenerationType", "getSelectedGenerationType()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGenerationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundUploadStates) obj).selectedGenerationType;
    }
}
