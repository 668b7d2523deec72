/*
 * Shared INSTANCE naming the selectedGenerationType property of AIPlaygroundHeaderStates; get
 * casts the receiver and reads the field directly instead of calling the getter named in the
 * signature.
 */
package app.ui;

public final class Alt2SelectedGenerationTypeProperty extends PropertyReference {

    public static final Alt2SelectedGenerationTypeProperty INSTANCE = new Alt2SelectedGenerationTypeProperty();

    public Alt2SelectedGenerationTypeProperty() {
        super(AIPlaygroundHeaderStates.class, "selectedGenerationType", "getSelectedGenerationType()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGenerationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundHeaderStates) obj).selectedGenerationType;
    }
}
