/*
 * Two argument-free callbacks that signal a purchase token outcome or its error.
 */
package app.ui;

public interface PurchaseTokenListener {
    void onPurchaseToken();

    void onPurchaseTokenError();
}
