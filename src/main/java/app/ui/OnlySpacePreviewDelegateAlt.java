/*
 * Binder that creates a RelationViewHolder2 for each item view; its layout is chosen by the
 * only-space preview setting.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class OnlySpacePreviewDelegateAlt extends ItemBinderBaseAlt {
   @Override
   public final ItemViewHolder19 createHolder(View itemView) {
      return new RelationViewHolder2(itemView);
   }

   @Override
   public final int getLayoutId() {
      // The setting is read on every call, so the choice follows its current value: hh5 when
      // enabled, hh4 otherwise.
      return LiveSubOnlySpacePreviewSetting.INSTANCE.enable() ? R.layout.hh5 : R.layout.hh4;
   }
}
