/*
 * Declares view callbacks for an accepted status and for an error, on top of SearchListenerM.
 */
package app.ui;

public interface StatusView2 extends SearchListenerM {
    void onStatusOk();

    void onStatusError();
}
