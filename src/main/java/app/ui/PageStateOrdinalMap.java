/*
 * Filled once at class load, indexed by PageLoadStatus ordinal: Loading 1, Loaded 2, End 3, Error
 * 4, any other constant 0. A constant missing at runtime raises NoSuchFieldError, which is caught
 * so only that slot stays 0.
 */
package app.ui;

// Switch table mapping PageLoadStatus ordinals to case indices
public final class PageStateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$PageLoadStatus;

    static {
        int[] ordinals = new int[PageLoadStatus.values().length];
        try {
            ordinals[PageLoadStatus.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLoadStatus.Loaded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLoadStatus.End.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLoadStatus.Error.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageLoadStatus = ordinals;
    }
}
