/*
 * Base type for edit-control handlers built on a TextStickerEditPresenter2; subclasses supply
 * enabling, clearing, confirming, visibility, focus, reset and panel behavior.
 */
package app.ui;

public abstract class AbstractEditControls extends BaseTextHandler {
  public AbstractEditControls(TextStickerEditPresenter2 presenter) {
    super(presenter);
  }

  public abstract void setEnabled(boolean enabled);
  public abstract void clear();
  public abstract void confirm();
  public abstract void setVisible(boolean visible);
  public abstract void setFocused(boolean focused);
  public abstract void reset();
  public abstract void setPanelVisible(boolean visible);
}
