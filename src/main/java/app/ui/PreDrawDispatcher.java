/*
 * Holds a PlayListNameCell with a PlaylistModel and a PlaylistButton, and before each draw asks
 * the cell to update the button width. The cell's boolean answer becomes onPreDraw's result, so it
 * decides whether the current frame is drawn. The dispatcher passes itself to the cell along with
 * the model and button. Kinds 0 and 1 make the same call; any other kind returns false, which
 * cancels the draw pass.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.mix.profile.entry.PlayListNameCell;

/**
 * Pre-draw listener that lets a {@link PlayListNameCell} update its button width.
 */
public class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public Object cell;
    public Object data;
    public Object helper;

    public static final boolean onPreDrawCase0(PreDrawDispatcher preDrawDispatcher) {
        // Casts the three Object fields back to the types the constructor stores.
        return ((PlayListNameCell) preDrawDispatcher.cell).updateButtonWidth((PlaylistModel) preDrawDispatcher.data, (PlaylistButton) preDrawDispatcher.helper, preDrawDispatcher);
    }

    public static final boolean onPreDrawCase1(PreDrawDispatcher preDrawDispatcher) {
        return ((PlayListNameCell) preDrawDispatcher.cell).updateButtonWidth((PlaylistModel) preDrawDispatcher.data, (PlaylistButton) preDrawDispatcher.helper, preDrawDispatcher);
    }

    /**
     * Stores only these three types in the Object fields, which the case methods cast back.
     */
    public PreDrawDispatcher(PlayListNameCell playListNameCell, PlaylistModel playlistModel, PlaylistButton playlistButton, int i) {
        this.kind = i;
        this.cell = playListNameCell;
        this.data = playlistModel;
        this.helper = playlistButton;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (kind) {
        case 0:
            return onPreDrawCase0(this);
        case 1:
            return onPreDrawCase1(this);
        }
        return false;
    }
}
