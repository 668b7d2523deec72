/*
 * Abstract action that reports whether it is active and runs to produce an ActionResult.
 */
package app.ui;

public abstract class ActionItem {

    public abstract ActionResult execute();

    public abstract boolean isActive();
}
