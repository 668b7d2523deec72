/*
 * Inverted mapping: the flag is true only when the cached integer is 0, which includes the 0
 * returned after a failed read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafSceneNavBarFixEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public SafSceneNavBarFixEnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int abFlag = SafSceneNavBarFixHolder.value.getValue();
        return abFlag == 0;
    }
}
