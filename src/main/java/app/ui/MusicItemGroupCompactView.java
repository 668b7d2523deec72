/*
 * Vertical LinearLayout that builds exactly three compact music item holders from layout d3z,
 * keeps them in creation order in musicItemViews and adds each holder's item view as a child, so
 * the children and the list line up index for index.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class MusicItemGroupCompactView extends LinearLayout {
   public final int viewType;
   public final ArrayList<MusicItemActionHolder> musicItemViews;
   public MusicItemListener itemListener;
   public MusicEventBus<CompactMusicListEntry> playListener;

   public MusicItemGroupCompactView(Context context, int viewType) {
      super(context);
      this.viewType = viewType;
      this.musicItemViews = new ArrayList<>(3);
      // Orientation 1 is LinearLayout.VERTICAL, so the three rows stack from top to bottom.
      this.setOrientation(1);
      int i = 0;

      while(true) {
         MusicItemActionHolder holder = new MusicItemActionHolder(this.viewType, ViewUtils5.inflate(ViewUtils5.layoutInflater(this.getContext()), R.layout.d3z, null, false));
         View rootView = holder.rootView;
         // Only the inflated left padding is kept, and the top, right and bottom padding are set
         // to zero.
         rootView.setPadding(rootView.getPaddingLeft(), 0, 0, 0);
         this.musicItemViews.add(holder);
         MusicItemListener listener = this.itemListener;
         MusicEventBus<CompactMusicListEntry> bus = this.playListener;
         // Each holder gets whatever listener and play bus this view holds at the moment it is
         // created.
         holder.itemListener = listener;
         holder.playListener = bus;
         this.addView(holder.itemView);
         ++i;
         // The loop ends after the third holder, so the list always ends with three entries.
         if (i >= 3) {
            return;
         }
      }
   }

   public ArrayList<MusicItemActionHolder> getMusicItemViews() {
      return this.musicItemViews;
   }
}
