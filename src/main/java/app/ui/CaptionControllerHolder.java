/*
 * Holds one CaptionPanelController reference, which is set at construction and never changed.
 */
package app.ui;

public final class CaptionControllerHolder {
    public final CaptionPanelController model;

    public CaptionControllerHolder(CaptionPanelController captionPanelController) {
        this.model = captionPanelController;
    }
}
