/*
 * Binds R.layout.hgn to a new PrivilegeItemViewHolder, created on each createHolder call; the
 * binder itself holds no state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemDelegateQ extends ItemBinderBaseAlt {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new PrivilegeItemViewHolder(itemView);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.hgn;
   }
}
