/*
 * Opens the pin management page named by LiveSubscriptionAnchorUrlSetting through SchemeOpener,
 * with seven string parameters taken from the current room, its owner and the presenter's
 * subscription detail fragment, then dismisses that fragment when possible. The user type is read
 * from the fragment's isAnchor field. Unavailable room or owner values are sent as empty strings,
 * so every one of the seven keys is always present.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Pair;

public final class PrivilegeIntroFooterClickListener implements View.OnClickListener 
{
    public final PrivilegeListAdapter holder;

    public final PrivilegePresenter presenter;

    public PrivilegeIntroFooterClickListener(final PrivilegeListAdapter holder, final PrivilegePresenter presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {
        final DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        final Room currentRoom = LiveUtilsKt.getCurrentRoom();
        // presenter must be non-null, because its fragment is read here before the later null
        // checks.
        final AbsPrivilegeDetailBaseFragment detailFragment = this.presenter.fragment;
        boolean b = false;
        if (detailFragment != null) {
            final Boolean booleanRaw = detailFragment.isAnchor;
            if (booleanRaw != null) {
                b = booleanRaw;
            }
        }
        // anchor only when isAnchor is true. A null fragment or a null isAnchor keeps b false,
        // which yields moderator.
        final String s = b ? "anchor" : "moderator";
        final SchemeOpener schemeOpener = SchemeOpener.INSTANCE;
        Context context;
        // When the presenter has no fragment, SchemeOpener receives a null context.
        if (this.presenter != null && this.presenter.fragment != null) {
            context = this.presenter.fragment.getContext();
        } else {
            context = null;
        }
        final String pinManagementPage = LiveSubscriptionAnchorUrlSetting.pinManagementPage();
        // Seven slots filled by fixed index 0 to 6. Adding a parameter means enlarging the array
        // and assigning the new index, or the slot stays null.
        final Pair<String, String>[] array = new Pair[7];
        Boolean subscribed = null;
        String string;
        if (currentRoom != null) {
            // Room id as decimal text, e.g. id 42 gives "42". Without a current room it becomes an
            // empty string just below.
            string = Long.valueOf(currentRoom.getId()).toString();
        } else {
            string = null;
        }
        String s2;
        if ((s2 = string) == null) {
            s2 = "";
        }
        array[0] = new Pair<String, String>("room_id", s2);
        String s3 = null;
        if (currentRoom != null) {
            // Each field looks the owner up again; no room or no owner leaves anchor_id empty.
            final User owner = currentRoom.getOwner();
            if (owner != null) {
                s3 = Long.valueOf(owner.getId()).toString();
            }
        }
        String s4;
        if ((s4 = s3) == null) {
            s4 = "";
        }
        array[1] = new Pair<String, String>("anchor_id", s4);
        String secUid = null;
        // sec_anchor_id stays empty without a room, an owner, or a non-null secUid.
        if (currentRoom != null) {
            final User owner2 = currentRoom.getOwner();
            if (owner2 != null) {
                secUid = owner2.getSecUid();
            }
        }
        String s5;
        if ((s5 = secUid) == null) {
            s5 = "";
        }
        array[2] = new Pair<String, String>("sec_anchor_id", s5);
        array[3] = new Pair<String, String>("show_entrance", "privilege_intro_page");
        array[4] = new Pair<String, String>("user_type", s);
        if (currentRoom != null) {
            final User owner3 = currentRoom.getOwner();
            if (owner3 != null) {
                final SubscribeInfo subscribeInfo = owner3.getSubscribeInfo();
                if (subscribeInfo != null) {
                    subscribed = subscribeInfo.isSubscribed();
                }
            }
        }
        // is_subscribe is "1" only when the owner's subscribe info reports subscribed and the
        // isTrue checks pass, otherwise "0". Missing room, owner or subscribe info leaves
        // subscribed null.
        array[5] = new Pair<String, String>("is_subscribe", String.valueOf(LiveUtilsKt.isTrue(Boolean.valueOf(LiveUtilsKt.isTrue(subscribed))) ? 1 : 0));
        array[6] = new Pair<String, String>("previous_page_name", "privilege_intro_page");
        schemeOpener.open(context, pinManagementPage, MapUtils5.mapOfPairs(array));
        // No dismissal happens if the presenter, its fragment or onDismiss is null. It is
        // attempted only after the page open has been requested.
        if (this.presenter != null && this.presenter.fragment != null && this.presenter.fragment.onDismiss != null) {
            this.presenter.fragment.onDismiss.invoke();
        }
    }
}
