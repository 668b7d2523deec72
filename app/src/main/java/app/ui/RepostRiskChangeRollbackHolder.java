package app.ui;

import kotlin.Lazy;

public final class RepostRiskChangeRollbackHolder {
    /**
     * Declared before rollbackBoolLazy, whose getter reads this field, so keep this order.
     */
    public static final Lazy<Boolean> rollbackFlagLazy = LazyFactory2.lazy(new RepostRiskChangeRollbackGetter());
    public static final Lazy<Boolean> rollbackBoolLazy = LazyFactory2.lazy(new RepostRiskChangeRollbackBoolGetter());

    public static boolean isRollbackEnabled() {
        return rollbackBoolLazy.getValue();
    }
}
