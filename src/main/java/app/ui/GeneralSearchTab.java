/*
 * Search tab whose tab type is always the fixed string search_general.
 */
package app.ui;

public final class GeneralSearchTab extends SearchTabBase {
    @Override
    public final String getTabType() {
        return "search_general";
    }
}
