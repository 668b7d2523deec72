/*
 * Property reference for containerLayoutInfo on NimbleCardUiState. get reads the field directly
 * from the cast receiver, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

/**
 * Property reference to the {@code containerLayoutInfo} field
 * of {@code NimbleCardUiState}.
 */
public final class ContainerLayoutInfoProperty extends PropertyGetterReference {

    public static final ContainerLayoutInfoProperty INSTANCE = new ContainerLayoutInfoProperty();

    public ContainerLayoutInfoProperty() {
        super(NimbleCardUiState.class, "containerLayoutInfo", "getContainerLayoutInfo()Lcom/ss/android/ugc/aweme/nimblecard/ContainerLayoutInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NimbleCardUiState) obj).containerLayoutInfo;
    }
}
