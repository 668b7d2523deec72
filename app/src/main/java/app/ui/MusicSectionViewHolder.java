/*
 * View holder that looks up one TuxTextView in its item view once, at construction, so binding
 * code can set the title without searching again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicSectionViewHolder extends RecyclerView.ViewHolder {
  public final TuxTextView titleView;
  public MusicSectionViewHolder(View sectionTitle) {
    super(sectionTitle);
    titleView = (TuxTextView) sectionTitle.findViewById(R.id.yq7);
  }
}
