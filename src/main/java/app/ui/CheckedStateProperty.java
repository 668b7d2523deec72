/*
 * Reads the checked field of a CheckableViewState receiver and returns it boxed; any other
 * receiver type fails the cast.
 */
package app.ui;

import X._18oh;

public final class CheckedStateProperty extends _18oh {
    public static final CheckedStateProperty INSTANCE = new CheckedStateProperty();

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((CheckableViewState) receiver).checked);
    }

    public CheckedStateProperty() {
        super(CheckableViewState.class, "isChecked", "isChecked()Z", 0);
    }
}
