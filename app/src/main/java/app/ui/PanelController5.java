/*
 * Interface for a panel that can be attached, shown or hidden, and asked for its flag state.
 */
package app.ui;

public interface PanelController5 {
  void onAttach();

  void setPanelVisible(boolean visible);

  ShowFlagState getController();

}
