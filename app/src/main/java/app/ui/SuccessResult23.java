/*
 * Stateless success outcome of ActionResult5, exposed as one shared INSTANCE.
 */
package app.ui;

public final class SuccessResult23 extends ActionResult5 {
    public static final SuccessResult23 INSTANCE = new SuccessResult23();
}
