/*
 * Property reference to the boolean isCheckedApplyToAll field of TextTitleBarStates; get casts its
 * argument to that type and returns the field boxed.
 */
package app.ui;

public final class ApplyToAllAltProperty extends PropertyReference {
    public static final ApplyToAllAltProperty INSTANCE = new ApplyToAllAltProperty();

    public ApplyToAllAltProperty() {
        super(
              TextTitleBarStates.class,
              "isCheckedApplyToAll",
              "isCheckedApplyToAll()Z",
              0);
    }

    @Override
    public Object get(Object instance) {
        return ((TextTitleBarStates) instance).isCheckedApplyToAll;
    }
}
