/*
 * Callback contract with one method, onEvent, that takes no arguments and returns a boolean.
 */
package app.ui;

public interface SlashEventHandler {
    public boolean onEvent();
}
