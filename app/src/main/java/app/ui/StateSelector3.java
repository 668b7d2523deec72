package app.ui;

/**
 * Picks one value out of a state.
 */
public interface StateSelector3<S, V> {
    V get(S state);
}
