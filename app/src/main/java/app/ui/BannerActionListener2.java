/*
 * Callbacks through which a banner component reports actions, closing and showing.
 */
package app.ui;

public interface BannerActionListener2 {
    void onAction(String action);

    void onClose();

    void onShow();
}
