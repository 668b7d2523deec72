/*
 * Pairs a ViewConfig with an ItemSize for a prompt's layout.
 */
package app.ui;

public final class PromptLayout {
    public final ViewConfig config;
    public final ItemSize size;

    public PromptLayout(ViewConfig viewConfig, ItemSize itemSize) {
        this.config = viewConfig;
        this.size = itemSize;
    }
}
