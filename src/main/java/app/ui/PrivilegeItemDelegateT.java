/*
 * Binds R.layout.dzb to a new PrivilegeViewHolderF, created on each createHolder call; the binder
 * itself holds no state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemDelegateT extends ItemBinderBase2 {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new PrivilegeViewHolderF(itemView);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.dzb;
   }
}
