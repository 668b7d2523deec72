package app.ui;

/**
 * Takes the events of one kind that a list or panel sends (a click, a share, an upload's state).
 */
public interface EventBus7<T> {
    void onEvent(T event);
}
