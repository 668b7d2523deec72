/*
 * Callback that receives each music item the grid adapter shows in a bound row.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicCollectionItem;

public interface MusicItemConsumer {

    void onMusicItem(MusicCollectionItem musicCollectionItem);

}
