/*
 * Holds a popup's fixed type, an enabled flag that starts true, and a dialog that stays null until
 * set.
 */
package app.ui;

public final class PopupHolder {
    public final int type;
    public boolean enabled;
    public CoinTaskDialog dialog;

    public PopupHolder(int i) {
        this.type = i;
        this.enabled = true;
    }

    public final CoinTaskDialog getDialog() {
        CoinTaskDialog coinTaskDialog = this.dialog;
        if (coinTaskDialog != null) {
            return coinTaskDialog;
        }
        // getDialog therefore returns null whenever the dialog field is unset.
        return null;
    }
}
