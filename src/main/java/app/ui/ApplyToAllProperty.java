/*
 * Mirrors ApplyToAllAltProperty: get reads isCheckedApplyToAll and throws ClassCastException
 * unless given a TextTitleBarStates.
 */
package app.ui;

public final class ApplyToAllProperty extends PropertyReference {
    public static final ApplyToAllProperty INSTANCE = new ApplyToAllProperty();

    public ApplyToAllProperty() {
        super(TextTitleBarStates.class, "isCheckedApplyToAll", "isCheckedApplyToAll()Z", 0);
    }

    @Override
    public Object get(Object instance) {
        return ((TextTitleBarStates) instance).isCheckedApplyToAll;
    }
}
