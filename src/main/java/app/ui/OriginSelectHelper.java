/*
 * Switches a MarkdownTextView between platform text selection and no selection. When enabled, it
 * releases and drops the view's custom text selector before turning platform selection on. When
 * disabled, it turns selection off and leaves the selector alone.
 */
package app.ui;

public final class OriginSelectHelper<T extends MarkdownTextView> {
    public final T host;
    public boolean enabled;

    public final void refreshSelectable() {
        if (!enabled) {
            host.setTextIsSelectable(false);
            return;
        }
        TextSelectionController textSelector = host.getTextSelector();
        if (textSelector != null) {
            // The selector is released before its reference is cleared.
            textSelector.release();
        }
        host.setTextSelector(null);
        host.setTextIsSelectable(true);
    }

    public OriginSelectHelper(T host) {
        this.host = host;
    }
}
