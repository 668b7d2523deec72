/*
 * Contract for music rows that covers item clicks with their holder, play and download requests,
 * and setting a load callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicActionListener3 {
   void onMusicItemClick(MusicItemHolderBase holder, MusicModel music);

   void onMusicPlay(MusicModel music);

   void onMusicDownload(MusicModel music);

   void setCallback(LoadCallback callback);
}
