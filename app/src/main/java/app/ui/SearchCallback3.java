/*
 * Single callback signalling that data has become ready.
 */
package app.ui;

public interface SearchCallback3 {
    void onDataReady();
}
