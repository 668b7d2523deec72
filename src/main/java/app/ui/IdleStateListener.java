package app.ui;

public final class IdleStateListener implements IntCallback4 {
  public final AnimationController owner;

  public IdleStateListener(AnimationController owner) {
    this.owner = owner;
  }

  // Records the new state; once idle, dispatches a pending start.
  @Override
  public final void onStateChanged(int newState) {
    // The state is stored before the check; zero is the idle state.
    owner.state = newState;
    if (owner.pendingStart && newState == 0) {
      // Cleared before starting, so one pending start fires only once.
      owner.pendingStart = false;
      owner.startPendingAnimation();
    }
  }
}
