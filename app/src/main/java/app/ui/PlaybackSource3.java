/*
 * Holds a list of path strings, with looping always set true.
 */
package app.ui;

import java.util.List;

public final class PlaybackSource3 {
    public final List<String> paths;
    public final boolean looping;

    public PlaybackSource3(List list) {
        this.paths = list;
        this.looping = true;
    }
}
