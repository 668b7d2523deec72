/*
 * Lazily caches ColdCacheDbExp's result, shared by ColdCacheDbExpValue and ColdCacheDbOptStep.
 */
package app.ui;

public final class ColdCacheDbExpHolder {
    public static final Lazy coldCacheDbExp$delegate = LazyKt.lazy(new ColdCacheDbExp());
}
