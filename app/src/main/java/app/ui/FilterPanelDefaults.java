/*
 * Stateless singleton, exposed as FilterPanelComponent2.DEFAULT.
 */
package app.ui;

public final class FilterPanelDefaults {
    public static final FilterPanelDefaults INSTANCE = new FilterPanelDefaults();
}
