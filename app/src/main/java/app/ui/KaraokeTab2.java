/*
 * A final SongItem2 subtype that passes its id, name and sort order unchanged to the superclass
 * constructor.
 */
package app.ui;

public final class KaraokeTab2 extends SongItem2 {
    public KaraokeTab2(long id, String name, long sortOrder) {
        super(id, name, sortOrder);
    }
}
