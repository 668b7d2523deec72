/*
 * BooleanLiveData of string lists, constructed with null rather than an empty list.
 */
package app.ui;

import java.util.List;

public final class NullableStringListSetting extends BooleanLiveData<List<? extends String>> {
    public NullableStringListSetting() {
        super(null);
    }
}
