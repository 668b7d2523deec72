/*
 * Stateless singleton ActionMarker2; unlike CombinedActionButtons it carries no flag.
 */
package app.ui;

public final class NoActionButtons implements ActionMarker2 {

    public static final NoActionButtons INSTANCE = new NoActionButtons();
}
