/*
 * Reports whether a user avatar icon was shown successfully or its load failed.
 */
package app.ui;

public interface LiveShareIconListener {

    void onIconLoadFailed();

    void onIconLoaded();
}
