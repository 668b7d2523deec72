/*
 * Singleton property reference whose get casts its argument to CtaButtonState and returns
 * isNextButtonEnable boxed as a Boolean.
 */
package app.ui;

public final class IsNextButtonEnableProperty extends PropertyReference {
    public static final IsNextButtonEnableProperty INSTANCE = new IsNextButtonEnableProperty();

    @Override
    public final Object get(Object obj) {
        // A wrong argument type throws ClassCastException at the cast.
        return Boolean.valueOf(((CtaButtonState) obj).isNextButtonEnable);
    }

    public IsNextButtonEnableProperty() {
        super(CtaButtonState.class, "isNextButtonEnable", "isNextButtonEnable()Z", 0);
    }
}
