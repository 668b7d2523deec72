/*
 * String provider "last_passed_nuj_page" that exposes NujState.lastPassedPage, a shared value that
 * starts as an empty string.
 */
package app.ui;

public final class LastPassedNujPageProvider extends StringProvider {
    public static final LastPassedNujPageProvider INSTANCE = new LastPassedNujPageProvider();

    @Override
    public final String getName() {
        return "last_passed_nuj_page";
    }

    @Override
    public final String getValue() {
        String str = NujState.currentNode;
        return NujState.lastPassedPage;
    }
}
