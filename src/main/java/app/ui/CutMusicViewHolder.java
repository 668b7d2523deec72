/*
 * Wraps the cut-music wave view as a row holder with no extra fields.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CutMusicViewHolder extends RecyclerView.ViewHolder {
  public CutMusicViewHolder(CutMusicWaveView itemView) {
    super(itemView);
  }
}
