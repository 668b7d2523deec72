/*
 * BooleanLiveData of nested ButtonPosition lists, constructed with EmptyList2.INSTANCE.
 */
package app.ui;

import java.util.List;

public final class NestedBlockWordSetting extends BooleanLiveData<List<? extends List<? extends ButtonPosition>>> {
    public NestedBlockWordSetting() {
        super(EmptyList2.INSTANCE);
    }
}
