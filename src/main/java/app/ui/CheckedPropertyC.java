/*
 * Singleton isChecked property reference that casts its argument to
 * SwitcherCellPublishOptionStates and returns the checked field as a boxed Boolean.
 */
package app.ui;

public final class CheckedPropertyC extends PropertyReferenceBase {
    public static final CheckedPropertyC INSTANCE = new CheckedPropertyC();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SwitcherCellPublishOptionStates) obj).checked);
    }

    public CheckedPropertyC() {
        super(SwitcherCellPublishOptionStates.class, "isChecked", "isChecked()Z", 0);
    }
}
