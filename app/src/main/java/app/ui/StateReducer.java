/*
 * Step function that takes the current state and one event and returns the resulting state.
 */
package app.ui;

public interface StateReducer<S, E> {

    S reduce(S current, E event);
}
