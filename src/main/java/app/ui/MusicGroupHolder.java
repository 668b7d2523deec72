/*
 * Abstract base for a grouped music row. The constructor finds the container, title, action text,
 * item container and divider, removes the container's padding, background color and right margin,
 * and shows the divider with a right inset. Subclasses share a list for their item holders and a
 * click event params object preset to the change_music_page source.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MusicGroupHolder extends WidgetViewHolder {
   public final Context context;
   public final LinearLayout containerLayout;
   public final TextView titleView;
   public final TextView actionView;
   public final LinearLayout itemsContainer;
   public final View dividerView;
   public final int viewType;
   public final List<MusicItemViewHolder4> musicItemViews;
   public final ClickEventParams3 eventParams;

   public MusicGroupHolder(int viewType, View itemView) {
      super(itemView);
      this.context = itemView.getContext();
      this.containerLayout = (LinearLayout)itemView.findViewById(R.id.mrp);
      this.titleView = (TextView)itemView.findViewById(R.id.zrw);
      this.actionView = (TextView)itemView.findViewById(R.id.yxe);
      this.itemsContainer = (LinearLayout)itemView.findViewById(R.id.mrq);
      this.dividerView = itemView.findViewById(R.id.vw_line_divider);
      this.musicItemViews = new ArrayList<>();
      this.viewType = viewType;
      float dividerMargin = ViewVisibility4.dpToPx(16.0F, this.context);
      this.containerLayout.setPadding(0, 0, 0, 0);
      this.containerLayout.setBackgroundColor(0);
      ((ViewGroup.MarginLayoutParams)this.containerLayout.getLayoutParams()).rightMargin = 0;
      this.containerLayout.requestLayout();
      ((ViewGroup.MarginLayoutParams)this.dividerView.getLayoutParams()).rightMargin = (int)dividerMargin;
      ViewUtils5.setVisibility(0, this.dividerView);
      this.eventParams = new ClickEventParams3("change_music_page", "attached_song", "", ClickReporter3.DEFAULT);
   }
}
