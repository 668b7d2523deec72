/*
 * Read access to a current state of type S; implementers also fix a second type E.
 */
package app.ui;

public interface StateHolder16<S, E> {

    S getCurrentState();
}
