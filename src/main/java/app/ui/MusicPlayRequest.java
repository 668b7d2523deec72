/*
 * A PlayTask holding, in final fields, the panel, the clicked view, the music and its row holder,
 * all set in the constructor.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicPlayRequest implements PlayTask {
   public final MusicPanel panel;
   public final View view;
   public final MusicModel music;
   public final MusicItemViewHolder4 holder;

   public MusicPlayRequest(MusicPanel panel, View view, MusicModel music, MusicItemViewHolder4 holder) {
      this.panel = panel;
      this.view = view;
      this.music = music;
      this.holder = holder;
   }
}
