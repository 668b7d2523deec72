/*
 * At class load, maps CacheSource ordinals to 1 for LAST_USED_CACHE, 2 for PREFETCH_PART and 0
 * otherwise.
 */
package app.ui;

// Ordinal lookup table for switches over CacheSource.
public final class PdpViewModelSkuTypeHolder {
    public static final int[] $SwitchMap$app$ui$CacheSource;

    static {
        int[] iArr = new int[CacheSource.values().length];
        // A NoSuchFieldError leaves that slot 0 instead of failing.
        try {
            iArr[CacheSource.LAST_USED_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CacheSource.PREFETCH_PART.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$ui$CacheSource = iArr;
    }
}
