/*
 * A public screen view that can also hide its loading state and show messages.
 */
package app.ui;

public interface RankStickerView extends PublicScreenView {
    void hideLoading();
    void showMessage(String msg);
}
