/*
 * CONTENT_PAGE maps to 1 and SEARCH_PAGE to 2; any other DeferredCallback ordinal reads 0. Each
 * assignment has its own try, so one missing constant doesn't stop the other.
 */
package app.ui;

// Maps DeferredCallback ordinals to switch case indices.
public final class ContentSearchPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$DeferredCallback;

    static {
        int[] ordinals = new int[DeferredCallback.values().length];
        try {
            ordinals[DeferredCallback.CONTENT_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DeferredCallback.SEARCH_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$DeferredCallback = ordinals;
    }
}
