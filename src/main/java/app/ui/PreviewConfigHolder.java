/*
 * Holds a fixed preview config and a cover frame provider that may be set later.
 */
package app.ui;

public final class PreviewConfigHolder {
    public final EditPreviewApi config;
    /**
     * Null until assigned, since the constructor does not set it.
     */
    public CoverFrameProvider coverFrameProvider;

    public PreviewConfigHolder(EditPreviewApi config) {
        super();
        this.config = config;
    }
}
