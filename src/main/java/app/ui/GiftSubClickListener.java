/*
 * Handles a click on the gift-sub entry of the anchor's community page. It first logs a click
 * event, then branches on the community data's anchorSendSubGiftAuth flag. Without the flag, it
 * opens a schema from settings with anchor, room and owner query fields appended. With the flag,
 * it shows SubGiftSendSheet through the fragment's fragment manager, using a bundle of similar
 * fields. Both branches dismiss the fragment, except when the fragment manager is null.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.livesetting.subscription.LiveAnchorSubGiftSchemaSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class GiftSubClickListener implements View.OnClickListener {
    /**
     * bubbleQuantity is only logged, as bubble_quantity, and may be null.
     */
    public final Integer bubbleQuantity;
    public final SubscriptionCommunityData communityData;
    public final SubscriptionCommunityFragment fragment;

    @Override
    public final void onClick(View v) {
        // The current user acts as the anchor here. Its id fills anchor_id, and its encoded id
        // becomes to_anchor_id in the schema. Its secUid becomes sec_anchor_id in the bundle.
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        String toAnchorId = UserService.getInstance().user().getEncodedUserId(currentUserId);
        String secUid = UserService.getInstance().user().getCurrentUser().getSecUid();
        EventBuilder event = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_click");
        event.putValue(this.bubbleQuantity, "bubble_quantity");
        // showEntrance is logged under both click_position and show_entrance.
        event.putValue(this.fragment.showEntrance, "click_position");
        event.putValue(this.fragment.showEntrance, "show_entrance");
        event.putValue(currentUserId, "anchor_id");
        event.send();
        if (!this.communityData.anchorSendSubGiftAuth) {
            // Every field is appended with a leading &, so the schema from settings must already
            // contain its query part.
            StringBuilder append = StringBuilderUtils.newBuilder()
                    .append(LiveAnchorSubGiftSchemaSetting.INSTANCE.getLiveCommunityGiftSubSchema())
                    .append("&anchor_id=").append(currentUserId)
                    .append("&to_anchor_id=").append(toAnchorId)
                    .append("&room_id=");
            Room room = this.fragment.room;
            // StringBuilder.append writes a null Long as the text null, so with no room the schema
            // gets room_id=null. The same applies to user_id and sec_user_id below. For example,
            // room 7 with owner 99 gives
            // ...&room_id=7&show_entrance=...&user_id=99&sec_user_id=....
            StringBuilder withEntrance = append.append(room != null ? Long.valueOf(room.getId()) : null)
                    .append("&show_entrance=").append(this.fragment.showEntrance).append("&user_id=");
            Room room2 = this.fragment.room;
            User owner;
            Long ownerId;
            if (room2 != null && (owner = room2.getOwner()) != null) {
                ownerId = owner.getId();
            } else {
                ownerId = null;
            }
            StringBuilder append2 = withEntrance.append(ownerId)
                    .append("&sec_user_id=");
            Room room3 = this.fragment.room;
            String ownerSecUid = null;
            if (room3 != null) {
                User owner2 = room3.getOwner();
                if (owner2 != null) {
                    ownerSecUid = owner2.getSecUid();
                }
            }
            String schema = StringBuilderUtils.toText(append2.append(ownerSecUid));
            SchemeOpener.INSTANCE.getClass();
            // No extra parameters are passed, because all data travels inside the schema string.
            SchemeOpener.openScheme(this.fragment.getContext(), schema, null);
            this.fragment.dismiss();
            return;
        }
        FragmentManager fragmentManager = this.fragment.fragmentManager;
        // Without a fragment manager the sheet cannot be shown, so the method returns without
        // dismissing the fragment.
        if (fragmentManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        SubscriptionCommunityFragment subscriptionCommunityFragment = this.fragment;
        CommonExtensions.putBundleValue("sec_anchor_id", secUid, bundle);
        Room room4 = subscriptionCommunityFragment.room;
        // room_id goes in as a decimal string, and the value passed is null when there is no room.
        CommonExtensions.putBundleValue("room_id", room4 != null ? Long.valueOf(room4.getId()).toString() : null, bundle);
        CommonExtensions.putBundleValue("enter_from", subscriptionCommunityFragment.showEntrance, bundle);
        // is_anchor is stored directly as a boolean, while the other values go through
        // CommonExtensions.putBundleValue.
        bundle.putBoolean("is_anchor", true);
        CommonExtensions.putBundleValue("anchor_id", String.valueOf(currentUserId), bundle);
        CommonExtensions.putBundleValue("extra_log_pb", LogPbBuilder.create("live_room"), bundle);
        FragmentNavigator.navigate(fragmentManager, SubGiftSendSheet.class, "sub_gift_send", null, bundle);
        this.fragment.dismiss();
    }

    public GiftSubClickListener(Integer num, SubscriptionCommunityFragment fragment, SubscriptionCommunityData subscriptionCommunityData) {
        this.bubbleQuantity = num;
        this.fragment = fragment;
        this.communityData = subscriptionCommunityData;
    }
}
