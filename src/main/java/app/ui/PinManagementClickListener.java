/*
 * Opens the pin management page named by LiveSubscriptionAnchorUrlSetting through SchemeOpener,
 * passing seven string parameters taken from the current room, its owner and the fragment's data
 * channel, then calls the fragment's onDismiss callback. Any room or owner value that is
 * unavailable becomes an empty string, so all seven keys are always sent.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Pair;

public final class PinManagementClickListener implements View.OnClickListener {
    public final PgcPerksItemViewHolder holder;
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PinManagementClickListener(PgcPerksItemViewHolder holder, SubscriptionPrivilegeDetailFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        final Room currentRoom = LiveUtilsKt.getCurrentRoom();
        final DataChannel dataChannel = DataChannelProvider.getDataChannel(this.fragment);
        String s;
        // user_type is anchor when LiveUtilsKt.isTrue accepts the data channel's
        // UserIsAnchorChannel value, and moderator otherwise. When there is no data channel, the
        // check receives null.
        if (LiveUtilsKt.isTrue((dataChannel != null) ? (Boolean) dataChannel.get(UserIsAnchorChannel.class) : null)) {
            s = "anchor";
        } else {
            s = "moderator";
        }
        final String s2 = s;
        final SchemeOpener schemeOpener = SchemeOpener.INSTANCE;
        final Context context = this.fragment.getContext();
        final String pinManagementPage = LiveSubscriptionAnchorUrlSetting.pinManagementPage();
        // Filled by fixed index 0 to 6. A new parameter needs a larger array and a new index,
        // because an unset slot would stay null.
        final Pair<String, String>[] array = new Pair[7];
        Boolean subscribed = null;
        String string;
        if (currentRoom != null) {
            // Room id as decimal text, e.g. id 7 gives "7". With no current room it is null here
            // and becomes an empty string below.
            string = Long.valueOf(currentRoom.getId()).toString();
        } else {
            string = null;
        }
        String s3;
        if ((s3 = string) == null) {
            s3 = "";
        }
        array[0] = new Pair<String, String>("room_id", s3);
        String s4 = null;
        if (currentRoom != null) {
            // The owner is fetched again for each field; a null room or owner leaves anchor_id
            // empty.
            final User owner = currentRoom.getOwner();
            if (owner != null) {
                s4 = Long.valueOf(owner.getId()).toString();
            }
        }
        String s5;
        if ((s5 = s4) == null) {
            s5 = "";
        }
        array[1] = new Pair<String, String>("anchor_id", s5);
        String secUid = null;
        if (currentRoom != null) {
            final User owner2 = currentRoom.getOwner();
            if (owner2 != null) {
                // sec_anchor_id is empty when there is no room, no owner, or the owner's secUid is
                // null.
                secUid = owner2.getSecUid();
            }
        }
        String s6;
        if ((s6 = secUid) == null) {
            s6 = "";
        }
        array[2] = new Pair<String, String>("sec_anchor_id", s6);
        array[3] = new Pair<String, String>("show_entrance", "privilege_intro_page");
        array[4] = new Pair<String, String>("user_type", s2);
        if (currentRoom != null) {
            final User owner3 = currentRoom.getOwner();
            if (owner3 != null) {
                final SubscribeInfo subscribeInfo = owner3.getSubscribeInfo();
                if (subscribeInfo != null) {
                    subscribed = subscribeInfo.isSubscribed();
                }
            }
        }
        // is_subscribe is "1" when the owner's subscribe info reports subscribed and the isTrue
        // checks pass, else "0". A missing room, owner or subscribe info leaves subscribed null.
        array[5] = new Pair<String, String>("is_subscribe", String.valueOf(LiveUtilsKt.isTrue(Boolean.valueOf(LiveUtilsKt.isTrue(subscribed))) ? 1 : 0));
        array[6] = new Pair<String, String>("previous_page_name", "privilege_intro_page");
        // The context may be null if the fragment is not attached; the pairs are turned into the
        // map passed to open.
        schemeOpener.open(context, pinManagementPage, MapUtils5.mapOfPairs(array));
        // onDismiss is called with no null check, so the fragment must have it set. It runs only
        // after the page open has been requested.
        this.fragment.onDismiss.invoke();
    }
}
