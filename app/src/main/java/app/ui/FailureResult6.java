/*
 * Stateless failure outcome of ActionResult5, exposed as one shared INSTANCE.
 */
package app.ui;

public final class FailureResult6 extends ActionResult5 {
    public static final FailureResult6 INSTANCE = new FailureResult6();
}
