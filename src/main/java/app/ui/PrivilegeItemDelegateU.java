/*
 * Binds R.layout.hgl to a new PrivilegeTextViewHolder, created on each createHolder call; the
 * binder itself holds no state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemDelegateU extends ItemBinderBaseAlt {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new PrivilegeTextViewHolder(itemView);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.hgl;
   }
}
