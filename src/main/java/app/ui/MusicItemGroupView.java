/*
 * Vertical LinearLayout that makes exactly three music item holders from layout d09, each with an
 * ExposureFlag.create() value and this view's divider setting. It stores them in creation order in
 * musicItemViews and adds their item views as children in the same order.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class MusicItemGroupView extends LinearLayout {
   public final int viewType;
   public final ArrayList<MusicItemViewHolder4> musicItemViews;
   public final boolean enableDivider;
   public MusicItemActionListener actionListener;
   public MusicPageStore<MusicListEntry> pageStore;

   public MusicItemGroupView(Context context, int viewType, boolean enableDivider) {
      super(context);
      this.viewType = viewType;
      this.enableDivider = enableDivider;
      this.musicItemViews = new ArrayList<>(3);
      // Orientation 1 is LinearLayout.VERTICAL, so the rows stack.
      this.setOrientation(1);
      int i = 0;

      while(true) {
         MusicItemViewHolder4 holder = new MusicItemViewHolder4(this.viewType, ViewUtils5.inflate(ViewUtils5.layoutInflater(this.getContext()), R.layout.d09, null, false), ExposureFlag.create());
         View rootView = holder.rootView;
         // Keeps the inflated left padding and zeroes the other three sides.
         rootView.setPadding(rootView.getPaddingLeft(), 0, 0, 0);
         // The divider flag is copied onto the holder before the holder is added to the list.
         holder.enableDivider = this.enableDivider;
         this.musicItemViews.add(holder);
         MusicItemActionListener listener = this.actionListener;
         MusicPageStore<MusicListEntry> store = this.pageStore;
         // Each holder gets the action listener and page store fields as they stand when it is
         // built.
         holder.actionListener = listener;
         holder.pageStore = store;
         this.addView(holder.itemView);
         ++i;
         // After three passes the loop returns, so the list holds three holders.
         if (i >= 3) {
            return;
         }
      }
   }

   public ArrayList<MusicItemViewHolder4> getMusicItemViews() {
      return this.musicItemViews;
   }
}
