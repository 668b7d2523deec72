/*
 * The first isRollbackEnabled call starts rollbackBoolLazy, whose getter reads rollbackFlagLazy,
 * so one settings lookup fills both with the same boolean.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RepostRiskChangeRollbackHolder {
    public static final Lazy<Boolean> rollbackFlagLazy = LazyKt.lazy(new RepostRiskChangeRollbackGetter());
    public static final Lazy<Boolean> rollbackBoolLazy = LazyKt.lazy(new RepostRiskChangeRollbackBoolGetter());

    public static boolean isRollbackEnabled() {
        return rollbackBoolLazy.getValue();
    }
}
