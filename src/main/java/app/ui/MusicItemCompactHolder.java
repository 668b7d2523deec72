/*
 * RecyclerView holder for a compact music row. It caches the cover image, the more icon and the
 * title, author and duration texts by id, and has mutable fields for the bound MusicModel, its
 * position and a selected flag for binding code to fill in.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicItemCompactHolder extends RecyclerView.ViewHolder {
   public MusicModel musicModel;
   public int position;
   public boolean selected;
   public final Context context;
   public final SmartImageView cover;
   public final ImageView moreIcon;
   public final TextView titleView;
   public final TextView authorView;
   public final TextView durationView;

   /**
    * All lookups run once here, so rebinding the holder reuses the same view references.
    */
   public MusicItemCompactHolder(View itemView) {
      super(itemView);
      this.context = itemView.getContext();
      this.cover = (SmartImageView)itemView.findViewById(R.id.kxu);
      itemView.findViewById(R.id.l_f);
      this.moreIcon = (ImageView)itemView.findViewById(R.id.l96);
      this.titleView = (TextView)itemView.findViewById(R.id.z6m);
      this.authorView = (TextView)itemView.findViewById(R.id.zif);
      this.durationView = (TextView)itemView.findViewById(R.id.z69);
      itemView.findViewById(R.id.l97);
      itemView.findViewById(R.id.z7f);
   }
}
