/*
 * Sets up a header row with a title, a "more" text and a two-column grid RecyclerView, wiring the
 * more text to a click listener built from this holder; the adapter and click listener fields are
 * public and are not set here.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import Y.ACListenerS152S0100000_34;

public final class MusicGridHeaderHolder extends WidgetViewHolder {
   public MusicClassClickListener clickListener;
   public KidsMusicClassAdapter adapter;
   public final RecyclerView recyclerView;

   public MusicGridHeaderHolder(View view) {
      super(view);
      TextView moreView = (TextView)view.findViewById(R.id.zny);
      TextView titleView = (TextView)view.findViewById(R.id.znr);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.t68);
      titleView.setText(view.getContext().getText(R.string.lb9));
      int spacing = (int)ViewVisibility4.dpToPx(16.0F, view.getContext());
      // Each grid child gets a bottom gap equal to the dpToPx(16) value computed just above.
      this.recyclerView.addItemDecoration(new ListBottomSpacingDecoration(spacing));
      ViewUtils5.setTextClickListener(moreView, new ACListenerS152S0100000_34(this, 114));
      this.recyclerView.setLayoutManager(new WrapGridLayoutManager(view.getContext(), 2));
      // The font is applied only when the inflated view is a TuxTextView; a plain TextView keeps
      // its own font.
      if (moreView instanceof TuxTextView) {
         ((TuxTextView)moreView).setTuxFont(62);
      }

   }
}
