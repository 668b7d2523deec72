/*
 * Declares one callback, execute, that takes no arguments and returns nothing.
 */
package app.ui;

public interface PendingAction{
    public void execute();
}
