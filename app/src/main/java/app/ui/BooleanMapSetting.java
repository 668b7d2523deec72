/*
 * BooleanLiveData of string-to-boolean maps; each instance is constructed with its own new
 * HashMap.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class BooleanMapSetting extends BooleanLiveData<Map<String, Boolean>> {
    public BooleanMapSetting() {
        super(new HashMap<>());
    }
}
