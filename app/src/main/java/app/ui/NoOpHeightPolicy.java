/*
 * Height policy that ignores the existing panel data and returns the requested height unchanged.
 */
package app.ui;

public final class NoOpHeightPolicy implements HeightPolicy {
    public static final NoOpHeightPolicy INSTANCE = new NoOpHeightPolicy();
    @Override
    public int resolveHeight(int newHeight, ExistingPanelData existingData) {
        return newHeight;
    }
}
