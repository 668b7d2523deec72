/*
 * Immutable record of a song id, its name and a separate item id for paging.
 */
package app.ui;

public class SongItem2 {
    public final long songId;
    public final String name;
    public final long itemId;

    public SongItem2(long songId, String name, long itemId) {
        this.songId = songId;
        this.name = name;
        this.itemId = itemId;
    }
}
