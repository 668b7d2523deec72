package app.ui;

/**
 * State of processing the auto post list.
 */
public abstract class AutoPostState implements ToastEvent {
}
