/*
 * Enabled for any nonzero cached value, e.g. 1 or 2; 0, including the 0 from a failed read, gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafSceneOptKeyboardEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public SafSceneOptKeyboardEnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int abFlag = SafSceneOptKeyboardHolder.value.getValue();
        return abFlag != 0;
    }
}
