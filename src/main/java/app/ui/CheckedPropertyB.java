/*
 * Singleton isChecked property reference; get casts to SwitcherCellPublishOptionStates and boxes
 * its checked field, exactly as CheckedPropertyA does.
 */
package app.ui;

public final class CheckedPropertyB extends PropertyReferenceBase {
    public static final CheckedPropertyB INSTANCE = new CheckedPropertyB();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SwitcherCellPublishOptionStates) obj).checked);
    }

    public CheckedPropertyB() {
        super(SwitcherCellPublishOptionStates.class, "isChecked", "isChecked()Z", 0);
    }
}
