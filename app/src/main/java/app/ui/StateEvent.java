/*
 * Abstract event type with no members. PlaybackStateMachine.dispatch accepts it and branches on
 * its concrete subclass.
 */
package app.ui;

public abstract class StateEvent {

}
