package app.ui;

/**
 * Caches search_single_rs_card_background_style as an int when the class initializes.
 */
public final class SearchSingleRsCardBackgroundStyle {
    public final static int value;

    static {
        int value1 = SearchSingleRsCardBackgroundStyle.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_single_rs_card_background_style", true);
    }
}
