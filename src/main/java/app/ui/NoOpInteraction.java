package app.ui;

public final class NoOpInteraction implements TuxSwitchState {
}
