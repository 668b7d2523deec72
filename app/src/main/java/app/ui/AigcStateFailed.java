/*
 * Field-free navigation event; always reuse the single INSTANCE below.
 */
package app.ui;

public final class AigcStateFailed extends BaseEditNavigationEvent {
    public static final AigcStateFailed INSTANCE = new AigcStateFailed();
}
