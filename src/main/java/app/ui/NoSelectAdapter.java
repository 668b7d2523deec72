/*
 * Delegate for the no-selection item. It creates a plain base holder with the no-select icon and a
 * click listener that wraps this adapter, which holds the no-select action.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoSelectAdapter extends BaseDelegate {
   public final Function0<Unit> onNoSelectClick;

   public NoSelectAdapter(NoSelectClickAction onNoSelectClick) {
      this.onNoSelectClick = onNoSelectClick;
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      // Uses the base holder directly, so there is no hint write or fade-in as in the customize
      // holder.
      ItemViewHolder14 viewHolder = new ItemViewHolder14(parent.getContext(), parent);
      viewHolder.iconView.setIcon(ThemeUtils2.resolveDrawable(R.attr.ctw, parent.getContext()));
      View itemView = viewHolder.itemView;
      ViewUtils5.setOnClickListener(new ACListenerS132S0100000_13(this, 100), itemView);
      return viewHolder;
   }
}
