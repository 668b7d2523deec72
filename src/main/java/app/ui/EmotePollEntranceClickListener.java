/*
 * Handles debounced clicks on the emote poll entrance of the community page. It logs a click event
 * with room and anchor fields, then builds an sslocal emote poll URI carrying room id, sec anchor
 * id and anchor id. That URI goes to the action handler service, and the fragment is dismissed.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;

public final class EmotePollEntranceClickListener extends DebouncedClickListener {
    public final SubscriptionCommunityFragment fragment;

    public EmotePollEntranceClickListener(SubscriptionCommunityFragment fragment) {
        // The base class is constructed with 300L, and clicks reach this class through
        // onDebouncedClick.
        super(300L);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        User anchor;
        String secUid;
        // A null view skips everything, including the event and the dismissal.
        if (view != null) {
            EventBuilder event = LiveEventFactory.createEvent("livesdk_anchor_emote_poll_entrance_click");
            Room roomForAnchor = this.fragment.room;
            // With no room, the event gets null for anchor_id and room_id. The URI below
            // substitutes 0 and an empty string instead.
            event.putValue(roomForAnchor != null ? Long.valueOf(roomForAnchor.getOwnerUserId()) : null, "anchor_id");
            Room roomForId = this.fragment.room;
            event.putValue(roomForId != null ? Long.valueOf(roomForId.getId()) : null, "room_id");
            event.putValue("anchor_subscription_page", "enter_from");
            event.putValue(this.fragment.getOngoingFlag(), "is_ongoing");
            event.putValue(this.fragment.getOngoingType(), "ongoing_type");
            event.putValue("anchor", "user_type");
            event.send();
            // Each appendQueryParameter returns the same builder, so parameters appear in the
            // order added: navigate_up_page, room_id, is_fullscreen, sec_anchor_id, anchor_id,
            // enter_from.
            Uri.Builder builder = UriProtector.parse("sslocal://webcast_subscribe/emote_poll_create_or_view").buildUpon().appendQueryParameter("navigate_up_page", "community");
            Room roomForUri = this.fragment.room;
            Uri.Builder withRoomId = builder.appendQueryParameter("room_id",
                    String.valueOf(roomForUri != null ? roomForUri.getId() : 0L))
                    .appendQueryParameter("is_fullscreen", "false");
            Room roomForSecUid = this.fragment.room;
            // A missing room, owner or secUid at any step gives an empty sec_anchor_id.
            if (roomForSecUid == null || (anchor = roomForSecUid.getOwner()) == null || (secUid = anchor.getSecUid()) == null) {
                secUid = "";
            }
            Uri.Builder withSecId = withRoomId.appendQueryParameter("sec_anchor_id", secUid);
            Room roomForOwner = this.fragment.room;
            // The URI's anchor_id is the owner's getId(), while the event used getOwnerUserId().
            // Without a room or owner it stays 0.
            long ownerId = 0L;
            if (roomForOwner != null) {
                User owner = roomForOwner.getOwner();
                ownerId = owner != null ? owner.getId() : 0L;
            }
            Uri uri = withSecId.appendQueryParameter("anchor_id", String.valueOf(ownerId))
                    .appendQueryParameter("enter_from", "anchor_subscription_page")
                    .build();
            ServiceLocator.getService(IActionHandlerService.class)
                    .handle(this.fragment.getContext(), uri.toString());
            this.fragment.dismiss();
        }
    }
}
