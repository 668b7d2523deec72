/*
 * Binds R.layout.hh2 to a new SubPrivilegeViewHolder, created on each createHolder call; the
 * binder itself holds no state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemDelegateV extends ItemBinderBaseAlt {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new SubPrivilegeViewHolder(itemView);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.hh2;
   }
}
