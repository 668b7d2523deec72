/*
 * Wraps an inflated row view for a RecyclerView, keeps the adapter that created it, and paints the
 * CrossBarView inside the row white. The row is inflated against the parent without attaching it,
 * as RecyclerView requires.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class BgColorViewHolder extends RecyclerView.ViewHolder {
   public final SegmentListAdapter item;

   public BgColorViewHolder(SegmentListAdapter segmentAdapter, ViewGroup parent) {
      super(ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), R.layout.d1i, parent, false));
      this.item = segmentAdapter;
      ((CrossBarView)this.itemView.findViewById(R.id.a8o)).setBgColor(ColorProtector.parseColor("#FFFFFF"));
   }
}
