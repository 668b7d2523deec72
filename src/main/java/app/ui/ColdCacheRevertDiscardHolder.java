/*
 * Lazily memoises ColdCacheRevertDiscardExp; readers unwrap it through getValue.
 */
package app.ui;

public final class ColdCacheRevertDiscardHolder {
    public static final Lazy coldCacheRevertDiscardOn$delegate = LazyKt.lazy(new ColdCacheRevertDiscardExp());
}
