/*
 * Stateless RationaleKind, exposed as one shared INSTANCE.
 */
package app.ui;

public final class NoRationale extends RationaleKind {
    public static final NoRationale INSTANCE = new NoRationale();
}
