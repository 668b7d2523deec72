package app.ui;

/**
 * Composite caption controller.
 */
public interface CaptionHost extends CaptionItemParams, CaptionViewCallbacks {
}
