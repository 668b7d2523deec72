/*
 * Contract for reading and changing a panel's layout type, position, selected position and
 * per-type maximum position.
 */
package app.ui;

public interface PanelLayoutState {
    int getMaxPosition(int i);

    int getPanelLayoutType();

    int getPosition();

    Integer getSelectedPosition();

    void setPanelLayoutType(int i);

    void setPosition(int i);

    void updateSelectedPosition();
}
