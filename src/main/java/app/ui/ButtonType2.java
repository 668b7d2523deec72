/*
 * Two button kinds: confirm-and-shoot and confirm only.
 */
package app.ui;

public enum ButtonType2 {
    BtnConfirmAndShoot, BtnConfirm;

    private ButtonType2() {}
}
