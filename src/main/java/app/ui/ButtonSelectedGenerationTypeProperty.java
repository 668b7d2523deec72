/*
 * Shared INSTANCE naming selectedGenerationType on AIPlaygroundGenerateStates; get casts the
 * receiver to that class and returns the field, so passing another states class, such as
 * AIPlaygroundHeaderStates, throws ClassCastException.
 */
package app.ui;

public final class ButtonSelectedGenerationTypeProperty extends PropertyReference {

    public static final ButtonSelectedGenerationTypeProperty INSTANCE = new ButtonSelectedGenerationTypeProperty();

    public ButtonSelectedGenerationTypeProperty() {
        super(AIPlaygroundGenerateStates.class, "selectedGenerationType", "getSelectedGenerationType()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGenerationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundGenerateStates) obj).selectedGenerationType;
    }
}
