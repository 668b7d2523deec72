/*
 * Common base type for the states that ButtonStateMachine moves between.
 */
package app.ui;

public abstract class ButtonState {
}
