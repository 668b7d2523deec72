/*
 * Callback contract through which FavoritePresenter reports completion, failures and toast text to
 * its view.
 */
package app.ui;

public interface FavoriteView2 extends SearchListenerM {

    public void onDone();

    public void onError(Exception exception);

    public void showToast(String toast);
}
