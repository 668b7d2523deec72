/*
 * A view holder for random link-mic timeout rows. bindData ignores the item and the payloads and
 * acts only while the quick-invite-with-manual-invite setting is enabled. In that case it
 * refreshes the status button and then picks one of two tag texts. The choice depends on whether
 * the button is enabled and whether quick invite is allowed.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostAllowQuickInviteWithManualInviteSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class RandomLinkMicTimeoutViewHolder extends QuickCohostTagViewHolder<LinkMicTimeoutItem> {
   public final DataChannel dataChannel;

   public RandomLinkMicTimeoutViewHolder(View view, LifecycleOwner lifecycleOwner, DataChannel dataChannel, InviteListController tagProvider) {
      super(view, lifecycleOwner, tagProvider);
      this.dataChannel = dataChannel;
   }

   @Override
   public final void bindData(List payLoads, int position, Object itemData) {
      // When the setting is off, binding leaves the row exactly as the binder created it.
      if (LiveCohostAllowQuickInviteWithManualInviteSetting.INSTANCE.isEnable()) {
         LoadingIconButton button = this.getStatusBarView();
         if (button != null) {
            CohostUtils.updateButton(button, this.dataChannel, false, true, 4);
         }

         TextView tagTextView = this.getTagTextView();
         if (tagTextView != null) {
            View statusBar = this.getStatusBarView();
            // The enabled state is read after updateButton, so the text reflects the freshly
            // updated button. A null button, a disabled button or quick invite not being allowed
            // all select the second string.
            tagTextView.setText(statusBar != null && statusBar.isEnabled() && CohostUtils.isQuickInviteAllowed()
                    ? DisplayUtils3.getStringResource(R.string.uu9)
                    : DisplayUtils3.getStringResource(R.string.utn));
         }
      }
   }

   @Override
   public final DataChannel getDataChannel() {
      return this.dataChannel;
   }

   @Override
   public final String getName() {
      return "InteractRandomLinkMicTimeoutViewHolder";
   }
}
