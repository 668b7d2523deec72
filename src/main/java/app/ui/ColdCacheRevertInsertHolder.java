/*
 * Keeps ColdCacheRevertInsertExp's result in a lazy delegate for repeat reads.
 */
package app.ui;

public final class ColdCacheRevertInsertHolder {
    public static final Lazy coldCacheRevertInsertOn$delegate = LazyKt.lazy(new ColdCacheRevertInsertExp());
}
