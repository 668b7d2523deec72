/*
 * Empty abstract base shared by the ClosedState, ConnectedState and IdleState13 singletons.
 */
package app.ui;

public abstract class LinkState4 {
}
