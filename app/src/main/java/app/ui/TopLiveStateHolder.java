package app.ui;

/**
 * The key of a value of type V that a live page holds.
 */
public interface TopLiveStateHolder<V> {
}
