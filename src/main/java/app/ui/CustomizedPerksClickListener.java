/*
 * Handles a click on the customized perks button. It builds a per-user storage key and reads from
 * hybrid storage whether the perks intro was shown. If so, it opens the pin management page
 * directly with anchor tracking fields. In every other case it hands the key to the fragment's
 * openPinManagement. On every path it then sends a click event and dismisses the fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.browser.IHybridStorageService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

public final class CustomizedPerksClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;

    @Override
    public final void onClick(View v) {
        SubscriptionCommunityFragment subscriptionCommunityFragment = this.fragment;
        subscriptionCommunityFragment.getClass();
        // The key is the prefix followed by the current user id, so each account on the device has
        // its own flag. For example, user 42 gives
        // has_shown_subscription_customized_perks_intro_42.
        String key = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("has_shown_subscription_customized_perks_intro_")
                .append(UserService.getInstance().user().getCurrentUserId()));
        Context context = subscriptionCommunityFragment.getContext();
        // Only a stored true skips the intro path. A null context, a missing value and a stored
        // false all fall through to openPinManagement with the same key.
        if (context != null) {
            Boolean shown = (Boolean) ServiceLocator.getService(IHybridStorageService.class).getValue(context, key, null);
            if (shown != null) {
                if (shown) {
                    SchemeOpener opener = SchemeOpener.INSTANCE;
                    Context context2 = subscriptionCommunityFragment.getContext();
                    String pinManagementPage = LiveSubscriptionAnchorUrlSetting.pinManagementPage();
                    Map<String, String> buildTrackingParams = subscriptionCommunityFragment.buildTrackingParams(null);
                    Room room = subscriptionCommunityFragment.room;
                    User owner;
                    String secUid;
                    // A missing room, owner or secUid at any step yields an empty sec_anchor_id
                    // instead of a null value in the map.
                    if (room == null || (owner = room.getOwner()) == null || (secUid = owner.getSecUid()) == null) {
                        secUid = "";
                    }
                    buildTrackingParams.put("sec_anchor_id", secUid);
                    buildTrackingParams.put("user_type", "anchor");
                    opener.getClass();
                    SchemeOpener.openScheme(context2, pinManagementPage, buildTrackingParams);
                } else {
                    // A stored false is handled the same way as a missing value.
                    subscriptionCommunityFragment.openPinManagement(key, subscriptionCommunityFragment.buildTrackingParams(null));
                }
            } else {
                subscriptionCommunityFragment.openPinManagement(key, subscriptionCommunityFragment.buildTrackingParams(null));
            }
        } else {
            subscriptionCommunityFragment.openPinManagement(key, subscriptionCommunityFragment.buildTrackingParams(null));
        }
        SubscriptionCommunityFragment subscriptionCommunityFragment2 = this.fragment;
        subscriptionCommunityFragment2.getClass();
        // The click event is sent after navigation on every branch, and dismissal is the final
        // step.
        EventBuilder event = LiveEventFactory.createEvent("livesdk_customized_perks_button_click");
        event.setDataChannelLogs(subscriptionCommunityFragment2.dataChannel);
        event.putValue(subscriptionCommunityFragment2.showEntrance, "show_entrance");
        event.send();
        this.fragment.dismiss();
    }

    public CustomizedPerksClickListener(SubscriptionCommunityFragment fragment) {
        this.fragment = fragment;
    }
}
