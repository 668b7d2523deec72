/*
 * Declares five navigation calls that each take a URL, some also taking a scheme, source, title or
 * referrer.
 */
package app.ui;

public interface CheckoutNavigator2 {
    void openExternal(String url);
    void openDeepLink(String url, String scheme, String source);
    void openPage(String url, String title, String referrer);
    void openWithTitle(String url, String title);
    void checkUrl(String url);
}
