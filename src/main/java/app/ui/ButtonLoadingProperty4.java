/*
 * Singleton property reference for ButtonLoadingHolder's isButtonLoading; get reads the
 * buttonLoading field straight from the given object.
 */
package app.ui;

public final class ButtonLoadingProperty4 extends PropertyAccessorReference {
    public static final ButtonLoadingProperty4 INSTANCE = new ButtonLoadingProperty4();

    public ButtonLoadingProperty4() {
        super(ButtonLoadingHolder.class, "isButtonLoading", "isButtonLoading()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        // Throws ClassCastException when o is not a ButtonLoadingHolder.
        return ((ButtonLoadingHolder) o).buttonLoading;
    }
}
