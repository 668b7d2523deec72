/*
 * Lazily holds the duplicate cold cache judge flag, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerFilterDuplicateColdCacheJudgeHolder {
    public static final Lazy value = LazyKt.lazy(new PlayerFilterDuplicateColdCacheJudgeSupplier());
}
