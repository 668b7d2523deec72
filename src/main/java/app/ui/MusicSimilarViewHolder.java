/*
 * Music view holder that keeps the last model it was bound with, so later code can read it from
 * musicModel.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicSimilarViewHolder extends MusicViewHolder {
  public MusicModel musicModel;
  public MusicSimilarViewHolder(MusicSectionConfig config, View view, MusicActionListener4 callback) {
    super(config, view, callback, false, 0, 56);
  }

  @Override
  public final void bind(int number, MusicModel musicModel, boolean isSelected, boolean isCollected, boolean promotion, boolean addMusiclabel) {
    // Stored before calling super.bind, so the field already holds the new model, which may be
    // null, while the inherited binding runs.
    this.musicModel = musicModel;
    super.bind(number, musicModel, isSelected, isCollected, promotion, addMusiclabel);
  }
}
