package app.ui;

/**
 * String provider "last_real_shown_nuj_page" that exposes NujState.lastRealShownPage, a shared
 * value that starts as an empty string.
 */
public final class LastRealShownNujPageProvider extends StringProvider {
    public static final LastRealShownNujPageProvider INSTANCE = new LastRealShownNujPageProvider();

    @Override
    public final String getName() {
        return "last_real_shown_nuj_page";
    }

    @Override
    public final String getValue() {
        String str = NujState.currentNode;
        return NujState.lastRealShownPage;
    }
}
