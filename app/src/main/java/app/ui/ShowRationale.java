/*
 * Stateless RationaleKind, exposed as one shared INSTANCE.
 */
package app.ui;

public final class ShowRationale extends RationaleKind {
    public static final ShowRationale INSTANCE = new ShowRationale();
}
