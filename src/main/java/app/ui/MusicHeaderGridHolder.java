/*
 * Builds a header row with a title, a "more" label wired to a click listener built from this
 * holder, and a two-column grid that does not scroll on its own. The item decoration depends on
 * the layout mode, and the adapter and listener fields are public and are not set by the
 * constructor.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import Y.ACListenerS152S0100000_34;

public final class MusicHeaderGridHolder extends WidgetViewHolder {
   public MusicClassAdapter adapter;
   public MusicClassItemListener itemListener;
   public MusicClassSelectionListener selectionListener;
   public final RecyclerView recyclerView;
   public final boolean gridMode;

   public MusicHeaderGridHolder(View view, boolean gridMode) {
      super(view);
      TuxTextView moreView = (TuxTextView)view.findViewById(R.id.zny);
      TextView titleView = (TextView)view.findViewById(R.id.znr);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.t68);
      titleView.setText(view.getContext().getText(R.string.lb9));
      int spacing = (int)ViewVisibility4.dpToPx(16.0F, view.getContext());
      // Grid mode uses GridItemDecoration3, while any other mode gives each child the dpToPx(16)
      // bottom gap.
      if (LayoutModeUtils.isGridMode(gridMode)) {
         this.recyclerView.addItemDecoration(new GridItemDecoration3());
      } else {
         this.recyclerView.addItemDecoration(new GridBottomSpacingDecoration(spacing));
      }

      // With nested scrolling turned off, the inner grid does not scroll separately and moves with
      // its scrolling parent.
      this.recyclerView.setNestedScrollingEnabled(false);
      ViewUtils5.setClickListener(moreView, new ACListenerS152S0100000_34(this, 108));
      this.recyclerView.setLayoutManager(new WrapGridLayoutManager(view.getContext(), 2));
      moreView.setTuxFont(62);
      // The mode is stored only after setup and is not read again inside the constructor.
      this.gridMode = gridMode;
   }
}
