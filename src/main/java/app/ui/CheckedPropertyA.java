/*
 * Singleton property reference for isChecked: get casts its argument to
 * SwitcherCellPublishOptionStates and returns its checked field boxed as a Boolean.
 */
package app.ui;

public final class CheckedPropertyA extends PropertyReferenceBase {
    public static final CheckedPropertyA INSTANCE = new CheckedPropertyA();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SwitcherCellPublishOptionStates) obj).checked);
    }

    public CheckedPropertyA() {
        super(SwitcherCellPublishOptionStates.class, "isChecked", "isChecked()Z", 0);
    }
}
