/*
 * Shared property accessor that reads the isButtonLoading flag from a PublicGroupCreationState,
 * and get casts its argument to that type.
 */
package app.ui;

public final class ButtonLoadingProperty extends PropertyAccessor {
    public static final ButtonLoadingProperty INSTANCE = new ButtonLoadingProperty();

    @Override
    public final Object get(Object obj) {
        return ((PublicGroupCreationState) obj).isButtonLoading;
    }

    public ButtonLoadingProperty() {
        super(PublicGroupCreationState.class, "isButtonLoading", "isButtonLoading()Z", 0);
    }
}
