/*
 * Stateless cancel outcome of ActionResult5, exposed as one shared INSTANCE.
 */
package app.ui;

public final class CancelResult extends ActionResult5 {
    public static final CancelResult INSTANCE = new CancelResult();
}
