/*
 * Binder that creates a PrivilegeDetailViewHolder4 for each item view; its layout is chosen by the
 * only-space preview setting.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class OnlySpacePreviewDelegate extends ItemBinderBase2 {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new PrivilegeDetailViewHolder4(itemView);
   }

   @Override
   public final int getLayoutId() {
      // The setting is read on every call, so the choice follows its current value: dzp when
      // enabled, dzo otherwise.
      return LiveSubOnlySpacePreviewSetting.INSTANCE.enable() ? R.layout.dzp : R.layout.dzo;
   }
}
