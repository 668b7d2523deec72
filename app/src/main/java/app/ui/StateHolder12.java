/*
 * Gives read and write access to one enum-typed state; FooterAdapter implements it for its load
 * state.
 */
package app.ui;

public abstract interface StateHolder12<STATE extends Enum<STATE>> {
    abstract public STATE getState();

    abstract public void setState(STATE state);
}
