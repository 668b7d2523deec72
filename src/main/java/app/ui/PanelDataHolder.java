/*
 * Wraps one RefreshableContent reference, fixed at construction.
 */
package app.ui;

public final class PanelDataHolder {
    public final RefreshableContent content;

    public PanelDataHolder(RefreshableContent refreshableContent) {
        this.content = refreshableContent;
    }
}
