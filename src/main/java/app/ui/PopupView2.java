/*
 * Popup view contract: toggle dismissibility and close, plus inherited status refreshing.
 */
package app.ui;

public interface PopupView2 extends StatusRefresher {

    void setDismissible(boolean dismissible);

    void close();

}
