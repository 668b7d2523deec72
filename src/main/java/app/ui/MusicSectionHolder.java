/*
 * RecyclerView holder for a section row, caching its title, a header divider, a bottom divider and
 * a SectionArrowView by id so that binding code can update them without looking them up again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class MusicSectionHolder extends RecyclerView.ViewHolder {
   public final TextView titleView;
   public final View headerDivider;
   public final SectionArrowView arrowView;
   public final View bottomDivider;

   public MusicSectionHolder(View itemView) {
      super(itemView);
      this.titleView = (TextView)itemView.findViewById(R.id.z45);
      this.headerDivider = itemView.findViewById(R.id.nd1);
      this.arrowView = (SectionArrowView)itemView.findViewById(R.id.n48);
      this.bottomDivider = itemView.findViewById(R.id.nd0);
   }
}
