/*
 * Mutable selection state for one music item: the chosen track, its position, three flags and a
 * fixed track list.
 */
package app.ui;
import kotlin.collections.EmptyList;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;

public final class MusicSelectionState {
    public AVMusic music;
    public int position;
    public boolean isFavorite;
    public boolean isDownloaded;
    public boolean isSelected;
    public final List<? extends AVMusic> musicList;

    public MusicSelectionState() {
        // The argument is ignored, so both constructors produce the same empty state.
        this(null);
    }

    public MusicSelectionState(Object unused) {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.music = null;
        this.position = 0;
        this.isFavorite = false;
        this.isDownloaded = false;
        this.isSelected = false;
        // The list field is final, so it stays the empty list for the object's lifetime; only the
        // other fields can change.
        this.musicList = emptyList;
    }
}
