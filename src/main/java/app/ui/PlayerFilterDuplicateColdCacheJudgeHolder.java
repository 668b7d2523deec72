package app.ui;

/**
 * One static wrapper per class load; every reader shares the same supplier result.
 */
public final class PlayerFilterDuplicateColdCacheJudgeHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new PlayerFilterDuplicateColdCacheJudgeSupplier());
}
