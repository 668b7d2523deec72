/*
 * Delegate that builds view holders for the customize item. Each holder gets the customize icon
 * from the theme and a click listener built from both the holder and this adapter. Through the
 * adapter, that listener can reach the stored customize action.
 */
package app.ui;

import Y.ACListenerS113S0200000_13;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomizeItemAdapter extends BaseDelegate {
   /**
    * The click action supplied at construction, kept for the adapter's whole lifetime.
    */
   public final Function0<Unit> onCustomizeClick;

   public CustomizeItemAdapter(AvatarCustomizeClickAction onCustomizeClick) {
      this.onCustomizeClick = onCustomizeClick;
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Context context = parent.getContext();
      CustomizeViewHolder viewHolder = new CustomizeViewHolder(context, parent);
      // The icon is resolved from a theme attribute each time a holder is created.
      viewHolder.iconView.setIcon(ThemeUtils2.resolveDrawable(R.attr.e2a, parent.getContext()));
      View itemView = viewHolder.itemView;

      ACListenerS113S0200000_13 onClickListener = new ACListenerS113S0200000_13(viewHolder, this, 20);
      ViewUtils5.setOnClickListener(onClickListener, itemView);
      return viewHolder;
   }
}
