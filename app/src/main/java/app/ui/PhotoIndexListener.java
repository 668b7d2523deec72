/*
 * Receives integer page index notifications for change, scroll, settle, reset, lock and unlock
 * events.
 */
package app.ui;

public interface PhotoIndexListener {
    void onIndexChanged(int indexChanged);

    void onIndexLocked(int indexLocked);

    void onIndexReset(int indexReset);

    void onIndexScrolled(int indexScrolled);

    void onIndexSettled(int indexSettled);

    void onIndexUnlocked(int indexUnlocked);
}
