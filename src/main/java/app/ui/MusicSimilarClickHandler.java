/*
 * Handles a tap on the similar-sounds text of a music cell. It marks the cell's music as selected
 * in the list view model, then logs a similar_song_click event with the music id, the number of
 * similar songs and the target user.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicSimilarClickHandler extends FunctionReferenceImpl implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MusicCellCompose musicCellCompose = (MusicCellCompose) this.receiver;
        MusicCellData musicCellData = musicCellCompose.musicData;
        // Both the music data and the cell state must be set; otherwise the click does nothing and
        // only Unit is returned.
        if (musicCellData != null) {
            MusicCellState2 musicCellState2 = musicCellCompose.cellState;
            if (musicCellState2 != null) {
                musicCellCompose.getListViewModel5().setSelectedMusic(musicCellData);
                HashMap map = new HashMap<>();
                map.put("music_id", musicCellData.getMusicModel().getMusicId());
                // The similar-music count is sent as text, so a size of 4 is sent as the string 4.
                map.put("song_number", String.valueOf(musicCellData.getMusicItemModel().getSimilarMusicSize()));
                String str = musicCellState2.toUserId;
                // A null target user is sent as an empty string.
                map.put("to_user_id", str == null ? "" : str);
                EventTracker43.trackEventAll("similar_song_click", map);
            }
        }
        return Unit.INSTANCE;
    }

    public MusicSimilarClickHandler(MusicCellCompose compose) {
        // Bound reference with arity 0 whose receiver is the compose passed in; invoke reads it
        // back from receiver.
        super(0, compose, MusicCellCompose.class, "onSimilarSoundsTextClick", "onSimilarSoundsTextClick()V", 0);
    }
}
