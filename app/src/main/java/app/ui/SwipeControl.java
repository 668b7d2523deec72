/*
 * Contract for turning a component's swipe handling on or off.
 */
package app.ui;

public interface SwipeControl extends ComponentMarker {
  void setSwipeEnabled(boolean enabled);
}
