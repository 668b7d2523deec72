/*
 * Common base type for the button events fed to ButtonStateMachine.
 */
package app.ui;

public abstract class ButtonEvent {
}
