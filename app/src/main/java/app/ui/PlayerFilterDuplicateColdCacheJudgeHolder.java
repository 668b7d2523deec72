package app.ui;

import kotlin.Lazy;

/**
 * One static wrapper per class load; every reader shares the same supplier result.
 */
public final class PlayerFilterDuplicateColdCacheJudgeHolder {
    public static final Lazy value = LazyFactory2.createLazy(new PlayerFilterDuplicateColdCacheJudgeSupplier());
}
