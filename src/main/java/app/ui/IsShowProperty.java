/*
 * Singleton property reference returning the isShow flag of a CtaButtonState as a boxed Boolean.
 */
package app.ui;

public final class IsShowProperty extends PropertyReference {
    public static final IsShowProperty INSTANCE = new IsShowProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((CtaButtonState) obj).isShow);
    }

    public IsShowProperty() {
        super(CtaButtonState.class, "isShow", "isShow()Z", 0);
    }
}
