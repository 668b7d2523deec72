/*
 * Navigation event without state, shared through its one INSTANCE.
 */
package app.ui;

public final class AigcStateLoading extends BaseEditNavigationEvent {
    public static final AigcStateLoading INSTANCE = new AigcStateLoading();
}
