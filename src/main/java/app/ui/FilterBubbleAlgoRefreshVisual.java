/*
 * Keeps the raw int getIntValue returns for filter_bubble_algo_refresh_visual, called with 0, read
 * once.
 */
package app.ui;

public final class FilterBubbleAlgoRefreshVisual {
    public static final int filterBubbleAlgoRefreshVisual;

    static {
        filterBubbleAlgoRefreshVisual =
                ExperimentManager.getInstance().getIntValue(31744, 0, "filter_bubble_algo_refresh_visual", true);
    }
}
