/*
 * Resolves a panel height as the larger of the requested height and the minimum panel height. For
 * example, a request of 300 with a minimum of 500 gives 500.
 */
package app.ui;

/**
 * 面板高度策略，结果不低于最小面板高度
 */
public final class CurrentHeightPolicy implements HeightPolicy {
    public static final CurrentHeightPolicy INSTANCE = new CurrentHeightPolicy();
    @Override
    public int resolveHeight(int newHeight, ExistingPanelData existingData) {
        return Math.max(newHeight, existingData.minPanelHeight);
    }
}
