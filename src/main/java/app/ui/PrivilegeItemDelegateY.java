/*
 * Binds R.layout.hgc to a new PrivilegeDetailViewHolder3, created on each createHolder call; the
 * binder itself holds no state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemDelegateY extends ItemBinderBaseAlt {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new PrivilegeDetailViewHolder3(itemView);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.hgc;
   }
}
