/*
 * Opens the gift subscription send sheet from a privilege detail fragment. On tap it gathers the
 * room owner's id and secUid, the room id, subscribe state, target user id, entry source, anchor
 * flag, extra log params and link id from the fragment into a Bundle. It then navigates to
 * SubGiftSendSheet through the fragment manager kept in the fragment's data channel and finally
 * runs the fragment's onSendGift callback.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftSubscribeClickListener implements View.OnClickListener {
    public final AbsPrivilegeDetailBaseFragment fragment;

    public GiftSubscribeClickListener(AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment) {
        this.fragment = absPrivilegeDetailBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        Long ownerUserId;
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = this.fragment;
        Room room = absPrivilegeDetailBaseFragment.getRoom();
        // getRoom is called and null-checked separately for each value; a missing room leaves the
        // anchor id, secUid and room id null, yet the bundle is still built and navigation is
        // still attempted.
        if (room != null) {
            ownerUserId = room.getOwnerUserId();
        } else {
            ownerUserId = null;
        }
        String str = null;
        Room ownerRoom = absPrivilegeDetailBaseFragment.getRoom();
        User owner = ownerRoom != null ? ownerRoom.getOwner() : null;
        if (owner != null) {
            str = owner.getSecUid();
        }
        String secUid = str;
        String subscribeState = absPrivilegeDetailBaseFragment.getSubscribeState();
        FragmentManager fragmentManager = null;
        DataChannel dataChannel = absPrivilegeDetailBaseFragment.dataChannel;
        // Without a data channel the fragment manager stays null and is handed to navigate as it
        // is.
        if (dataChannel != null) {
            fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
        }
        FragmentManager fragmentManager2 = fragmentManager;
        Bundle bundle = new Bundle();
        ViewUtils5.putStringArg("sec_anchor_id", secUid, bundle);
        ViewUtils5.putStringArg("target_uid", String.valueOf(absPrivilegeDetailBaseFragment.targetUid), bundle);
        ViewUtils5.putStringArg("enter_from", absPrivilegeDetailBaseFragment.enterFrom, bundle);
        ViewUtils5.putStringArg("anchor_id", ownerUserId != null ? ownerUserId.toString() : null, bundle);
        Room idRoom = absPrivilegeDetailBaseFragment.getRoom();
        ViewUtils5.putStringArg("room_id", idRoom != null ? Long.valueOf(idRoom.getId()).toString() : null, bundle);
        ViewUtils5.putStringArg("subscribe_state", subscribeState, bundle);
        Boolean value = absPrivilegeDetailBaseFragment.isAnchor;
        boolean isAnchor = false;
        // A null isAnchor is sent as false.
        if (value != null) {
            isAnchor = value.booleanValue();
        }
        bundle.putBoolean("is_anchor", isAnchor);
        PrivilegeDetailPageInitParam pageParam = absPrivilegeDetailBaseFragment.pageParam;
        // str is reused here after secUid was copied out of it; a missing page param or extra
        // param becomes an empty string, unlike the other string arguments, which can be null.
        if (pageParam == null || (str = pageParam.requestExtraParam) == null) {
            str = "";
        }
        ViewUtils5.putStringArg("extra_log_pb", str, bundle);
        bundle.putInt("link_id", absPrivilegeDetailBaseFragment.linkId);
        // The sheet gets the tag sub_gift_send, and the callback passed along is built from the
        // pad multi-screen service.
        FragmentNavigator3.navigate(fragmentManager2, SubGiftSendSheet.class, "sub_gift_send", null, bundle, ServiceCallback3.createCallback(ServiceLocator26.getService(IPadMultiScreenService.class)));
        // Runs on each tap once navigate returns, without checking what navigate did.
        absPrivilegeDetailBaseFragment.onSendGift.invoke();
    }
}
