/*
 * Callback that reports a playlist's id and name together with whether it is now selected.
 */
package app.ui;

public interface MixListConfig {
    void onPlaylistSelected(String playlistId, String playlistName, boolean isSelected);
}
