/*
 * Two shared font sets for search cells, where secondary swaps every value between 61 and 42.
 */
package app.ui;

public final class SearchCellFontSets
{
    public static final SearchCellTuxFonts primaryFonts = new SearchCellTuxFonts(61, 42, 61);
    public static final SearchCellTuxFonts secondaryFonts = new SearchCellTuxFonts(42, 61, 42);
}
