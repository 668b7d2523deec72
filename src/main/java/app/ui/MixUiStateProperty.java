/*
 * Reflected property handle for the uiState field of MixPageVMState, shared through INSTANCE.
 */
package app.ui;

public final class MixUiStateProperty extends ReflectedProperty {

    public static final MixUiStateProperty INSTANCE = new MixUiStateProperty();

    public MixUiStateProperty() {
        super(MixPageVMState.class, "uiState", "getUiState()Lcom/ss/android/ugc/aweme/ecommerce/arch/MixPageUIState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; obj must be a MixPageVMState or the cast throws.
        return ((MixPageVMState) obj).uiState;
    }
}
