/*
 * Click listener for the space button of the subscription community dialog. It opens the
 * live_community sub-space through the fragment manager stored in the fragment's data channel,
 * dismisses the dialog, logs a click event and hides the button. Navigation is skipped when the
 * channel or the manager is missing, but the event and the hiding still run.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CommunityLiveClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;
    public final Bundle args;

    public CommunityLiveClickListener(SubscriptionCommunityFragment dialogFragment, Bundle args) {
        this.fragment = dialogFragment;
        this.args = args;
    }

    @Override
    public void onClick(View view) {
        DataChannel channel = this.fragment.dataChannel;
        if (channel != null) {
            FragmentManager fragmentManager = (FragmentManager) channel.get(FragmentManagerState2.class);
            if (fragmentManager != null) {
                Bundle bundle = this.args;
                DialogFragment dialogFragment = this.fragment;
                SubSpaceRouter.show(bundle, fragmentManager, "live_community");
                dialogFragment.dismiss();
            }
        }
        // Visibility is read before the button is hidden below, so subonly_reddot is 1 only when
        // the button was View.VISIBLE (0) at the moment of the click.
        int hasNewSpace = this.fragment.getSpaceButton().getVisibility() == 0 ? 1 : 0;
        String pageName = this.fragment.showEntrance;
        LiveEventBuilder builder = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_button_click");
        builder.putValue(hasNewSpace, "subonly_reddot");
        builder.putValue(String.valueOf(UserService.getInstance().user().getCurrentUser().getId()), "anchor_id");
        builder.putValue(pageName, "space_show_entrance");
        builder.send();
        // 8 is View.GONE; it is applied only after the visibility has been captured for the event.
        ViewUtils5.setVisibility(8, this.fragment.getSpaceButton());
    }
}
