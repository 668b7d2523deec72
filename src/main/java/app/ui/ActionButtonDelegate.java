/*
 * Item binder that inflates R.layout.hh1 and wraps each view in a new
 * SubscriptionPrivilegeViewHolder. Every holder it creates shares the one subscribe callback given
 * at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionButtonDelegate extends ItemBinderBaseAlt {
   public final Function0<Unit> callback;

   /**
    * Only a SubscribeButtonRefCopy is accepted here, though it is stored as a plain Function0.
    */
   public ActionButtonDelegate(SubscribeButtonRefCopy callback) {
      this.callback = callback;
   }

   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new SubscriptionPrivilegeViewHolder(itemView, this.callback);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.hh1;
   }
}
