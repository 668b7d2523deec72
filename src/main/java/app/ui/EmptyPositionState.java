/*
 * A board position state with no fields, carrying no position.
 */
package app.ui;

public final class EmptyPositionState implements BoardPositionState {
}
