/*
 * Reads isChecked() from a CheckableOptionCellModel receiver and returns it boxed, through one
 * shared INSTANCE.
 */
package app.ui;

import X._18oh;

public final class CheckedStateFieldProperty extends _18oh {
    public static final CheckedStateFieldProperty INSTANCE = new CheckedStateFieldProperty();

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((CheckableOptionCellModel) receiver).isChecked());
    }

    public CheckedStateFieldProperty() {
        super(CheckableOptionCellModel.class, "isChecked", "isChecked()Z", 0);
    }
}
