/*
 * Holds one quick-reply row's views and the two callbacks given by its creator: onAction takes an
 * event type and a reply, and holderCallback takes a view holder. The constructor looks up the
 * header, sub-header, footer, title and two icon views once. updateVisibility then shows or hides
 * the header and footer for each row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickReplyViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;
   public final Function1<RecyclerView.ViewHolder, Unit> holderCallback;
   public final Function2<QuickReplyEventType, IMQuickReply, Unit> onAction;
   public View headerView;
   public View subHeaderView;
   public View footerView;
   public TuxTextView titleView;
   public TuxIconView leadingIcon;
   public TuxIconView trailingIcon;

   public QuickReplyViewHolder(View view, Function2<? super QuickReplyEventType, ? super IMQuickReply, Unit> onAction, Function1<? super RecyclerView.ViewHolder, Unit> holderCallback) {
      super(view);
      this.rootView = view;
      // The casts drop the wildcard bounds so the fields have exact function types. Calling them
      // with the declared argument types stays valid for any function the constructor accepts.
      this.onAction = (Function2)onAction;
      this.holderCallback = (Function1)holderCallback;
      this.headerView = view.findViewById(R.id.rza);
      this.subHeaderView = view.findViewById(R.id.rzc);
      this.footerView = view.findViewById(R.id.rze);
      this.titleView = (TuxTextView)view.findViewById(R.id.rzk);
      this.leadingIcon = (TuxIconView)view.findViewById(R.id.ry4);
      this.trailingIcon = (TuxIconView)view.findViewById(R.id.rzf);
   }

   public final void updateVisibility(boolean showHeader, boolean showFooter) {
      View target = this.headerView;
      // The null checks allow a layout with no header or no footer view, and the other flag is
      // still applied. 0 is View.VISIBLE and 8 is View.GONE, so a hidden header or footer gives up
      // its space.
      if (target != null) {
         byte headerVisibility;
         if (showHeader) {
            headerVisibility = (byte)0;
         } else {
            headerVisibility = (byte)8;
         }

         ViewUtils5.setVisibility(headerVisibility, target);
      }

      target = this.footerView;
      if (target != null) {
         byte footerVisibility;
         if (showFooter) {
            footerVisibility = (byte)0;
         } else {
            footerVisibility = (byte)8;
         }

         ViewUtils5.setVisibility(footerVisibility, target);
      }

   }

}
