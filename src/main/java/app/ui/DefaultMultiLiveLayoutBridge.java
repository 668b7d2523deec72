/*
 * Read-only PanelLayoutState: position and layout type come from LinkMicManager's panel state and
 * the maximum position from PanelLayoutUtils. The setters and clearPendingPosition ignore their
 * input, and getPendingPosition always returns null.
 */
package app.ui;

public final class DefaultMultiLiveLayoutBridge implements PanelLayoutState {

    @Override
    public int getMaxPosition(int panelLayoutType) {
        return PanelLayoutUtils.INSTANCE.getMaxPosition(panelLayoutType);
    }

    @Override
    public void setPanelLayoutType(int panelLayoutType) {
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public int getPosition() {
        return LinkMicManager.getInstance().getPanelState().getPosition();
    }

    @Override
    public int getPanelLayoutType() {
        return LinkMicManager.getInstance().getPanelState().getPanelLayoutType();
    }

    @Override
    public Integer getPendingPosition() {
        return null;
    }

    @Override
    public void clearPendingPosition() {
    }
}
