package app.ui;

/**
 * Panel state that stores nothing: its setters do nothing and the selected position is always
 * null. Type and position are read live from the global panel controller, and max position comes
 * from PanelLayoutUtils.
 */
public final class NoopPanelLayoutState implements PanelLayoutState {
    @Override
    public final void setPosition(int i) {
    }

    @Override
    public final Integer getSelectedPosition() {
        return null;
    }

    @Override
    public final void updateSelectedPosition() {
    }

    @Override
    public final int getMaxPosition(int i) {
        // Uses the anchor settings list for the type, raised to cover current links when needed.
        return PanelLayoutUtils.getMaxPosition(i);
    }

    @Override
    public final void setPanelLayoutType(int i) {
    }

    @Override
    public final int getPosition() {
        return LinkMicManager.getInstance().getPanelController().getPosition();
    }

    @Override
    public final int getPanelLayoutType() {
        return LinkMicManager.getInstance().getPanelController().getPanelLayoutType();
    }
}
