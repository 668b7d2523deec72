/*
 * Holds the cover and title views of a highlight edit row. They are looked up once when the holder
 * is built, so each bind reuses them instead of searching the item view again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView;
import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightEditViewHolder extends RecyclerView.ViewHolder {
   public final TuxTextView titleView;
   public final StoryHighlightsCoverView coverView;

   public HighlightEditViewHolder(View itemView) {
      super(itemView);

      coverView = itemView.findViewById(R.id.etu);
      titleView = itemView.findViewById(R.id.ymv);
   }
}
