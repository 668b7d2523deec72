package app.ui;

/**
 * Caches filter_bubble_algo_refresh as an int when the class initializes.
 */
public final class FilterBubbleAlgoRefresh {
    public final static int value;

    static {
        int value1 = FilterBubbleAlgoRefresh.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "filter_bubble_algo_refresh", true);
    }
}
