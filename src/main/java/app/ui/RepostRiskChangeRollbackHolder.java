package app.ui;

public final class RepostRiskChangeRollbackHolder {
    /**
     * Declared before rollbackBoolLazy, whose getter reads this field, so keep this order.
     */
    public static final DeferredValue2<Boolean> rollbackFlagLazy = LazyFactory2.lazy(new RepostRiskChangeRollbackGetter());
    public static final DeferredValue2<Boolean> rollbackBoolLazy = LazyFactory2.lazy(new RepostRiskChangeRollbackBoolGetter());

    public static boolean isRollbackEnabled() {
        return rollbackBoolLazy.getValue();
    }
}
