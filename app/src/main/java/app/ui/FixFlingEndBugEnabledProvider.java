/*
 * Maps the cached "fix_fling_end_bug" integer to a flag that is true for exactly 1; any other
 * value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixFlingEndBugEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public FixFlingEndBugEnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int abFlag = FixFlingEndBugHolder.value.getValue();
        return abFlag == 1;
    }
}
