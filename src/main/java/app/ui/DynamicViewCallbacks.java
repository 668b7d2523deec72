/*
 * Joins the playback and reload contracts with data-update and listener hooks.
 */
package app.ui;

public interface DynamicViewCallbacks extends VideoPlayable, Reloadable {
    void onDataUpdated();

    void setListener(SearchTreeEntry callbacks);
}
