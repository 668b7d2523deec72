/*
 * Tracks a button's state in one mutable field that starts at the idle singleton and is advanced
 * one event at a time by onEvent, which writes the new state back at the end.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;

public final class ButtonStateMachine {
  public ButtonState state = IdleState3.INSTANCE;

  // Idle -> Pressed on press, Pressed -> Held on hold, Held -> Pressed on press or Idle on release
  public final void onEvent(ButtonEvent event) {
    // An event not matched for the current state leaves newState unchanged, so Idle ignores hold
    // and release, and Pressed ignores press and release.
    ButtonState newState = state;
    if (newState instanceof IdleState3) {
      if (event instanceof PressEvent)
        newState = PressedState.INSTANCE; 
    } else if (newState instanceof PressedState) {
      if (event instanceof HoldEvent)
        newState = HeldState.INSTANCE; 
    } else {
      // A state other than the three known singletons throws instead of being kept silently.
      if (!(newState instanceof HeldState)) {
        throw new NoWhenBranchMatchedException();
      }
      if (event instanceof PressEvent) {
        newState = PressedState.INSTANCE;
      } else if (event instanceof ReleaseEvent) {
        newState = IdleState3.INSTANCE;
      } 
    } 
    state = newState;
  }
}
