/*
 * Single-method callback receiving a position index together with a ScrollState2.
 */
package app.ui;

public interface IndexedCallback {
    void accept(int index, ScrollState2 scroll);
}
