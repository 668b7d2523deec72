/*
 * Strategy that turns a requested panel height plus existing panel data into the height to use.
 */
package app.ui;

/**
 * 表情面板高度策略
 */
public interface HeightPolicy {
    int resolveHeight(int newHeight, ExistingPanelData existingData);
}
