/*
 * Binder that inflates R.layout.hgj and creates an EmoteListViewHolder for each view, passing it
 * the header setting.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHeaderDelegate extends ItemBinderBaseAlt {
   /**
    * Read once when this binder is built, so later changes to the setting do not reach holders
    * that this instance creates.
    */
   public final boolean isEnabled = ServiceLocator.get(IHostSetting.class).privilegeHeaderEnabled();

   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new EmoteListViewHolder(itemView, this.isEnabled);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.hgj;
   }
}
