/*
 * Applies the result of a recharge to the co-host link state of the wrapped adapter. The result is
 * applied only when the adapter is attached and the room id, inner channel id and group channel id
 * all match its current values. Then the host list goes to the user manager, the guest map to the
 * session, and the combined host and guest list to link statistics. In every other case the method
 * only logs the compared values and changes nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import alrelin.linkmic.common.GuestUserInfo;

public final class RechargeCallback implements RechargeCallbackApi {
    public final MultiHostCrossAdapterImpl adapter;

    @Override
    public final void onRechargeResult(long rechargeOwnerRoomId, long rechargeOwnerInnerChannelId, long rechargeGroupChannelId, List<LinkUser> newHostUsers, Map<Long, GuestUserInfo> newGuestUsers) {
        LinkRoleInfo linkStatistics;
        MultiHostCrossAdapterImpl multiHostCrossAdapterImpl = this.adapter;
        if (multiHostCrossAdapterImpl.isAttached) {
            Room room = multiHostCrossAdapterImpl.currentRoom;
            // A missing current room fails the check, and all three ids must match exactly.
            if (room != null && rechargeOwnerRoomId == room.getId() && rechargeOwnerInnerChannelId == multiHostCrossAdapterImpl.getInnerChannelId() && rechargeGroupChannelId == multiHostCrossAdapterImpl.getChannelId()) {
                Logger.logInfo("MultiHostCrossAdapter", "startCoHostUI, onRecharge success");
                // Hosts and guests are pushed to the user manager before the statistics list is
                // built from the same inputs.
                multiHostCrossAdapterImpl.coHostUserManager.updateAnchorForAudience(multiHostCrossAdapterImpl.linkRoomController, newHostUsers, "startCoHostUI");
                CoHostUserManager coHostUserManager = multiHostCrossAdapterImpl.coHostUserManager;
                LinkRoom linkRoom = multiHostCrossAdapterImpl.linkRoomController;
                coHostUserManager.getSessionApi().updateSession(linkRoom, "startCoHostUI", newGuestUsers);
                // The host list is copied, so appending guests leaves the caller's list unchanged.
                // newHostUsers must be non-null for this constructor.
                ArrayList<LinkUser> arrayList = new ArrayList<>(newHostUsers);
                Collection<GuestUserInfo> values;
                ArrayList<LinkUser> collection;
                // A null guest map adds no guests, so statistics receive only the hosts.
                if (newGuestUsers == null || (values = newGuestUsers.values()) == null) {
                    collection = new ArrayList<>();
                } else {
                    ArrayList<LinkUser> guestLinkUsers = new ArrayList<>(IterableUtils.collectionSizeOrDefault(values, 10));
                    for (GuestUserInfo guestUserInfo : values) {
                        // Each guest becomes a LinkUser carrying its room id, its parsed user id
                        // and its linkmic id string. The remaining arguments are fixed.
                        guestLinkUsers.add(new LinkUser(Long.valueOf(guestUserInfo.roomId), Long.valueOf(CohostUtils.parseLongSafe(guestUserInfo.userIdStr)), null, guestUserInfo.linkmicIdStr, null, null, false, true, false, false, null, null, null, null, null, null, null, 0L, null, 1, 0, null, null));
                    }
                    collection = new ArrayList<>(guestLinkUsers);
                }
                arrayList.addAll(collection);
                LinkRoomController linkRoomController = multiHostCrossAdapterImpl.linkRoomController;
                // If there is no controller or no statistics object, the update is skipped
                // silently after the session calls have already run.
                if (!(linkRoomController == null || (linkStatistics = linkRoomController.getLinkStatistics()) == null)) {
                    linkStatistics.updateLinkUsers(arrayList);
                    return;
                }
                return;
            }
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("startCoHostUI, onRecharge fail, isAttached=");
        newBuilder.append(multiHostCrossAdapterImpl.isAttached);
        newBuilder.append(", rechargeOwnerRoomId=");
        newBuilder.append(rechargeOwnerRoomId);
        newBuilder.append(", currentRoomId=");
        Room currentRoom = multiHostCrossAdapterImpl.currentRoom;
        Long currentRoomId = null;
        if (currentRoom != null) {
            currentRoomId = Long.valueOf(currentRoom.getId());
        }
        // A missing current room appends null, which StringBuilder prints as "null".
        newBuilder.append(currentRoomId);
        newBuilder.append(" ,rechargeOwnerInnerChannelId=");
        newBuilder.append(rechargeOwnerInnerChannelId);
        newBuilder.append(", currentInnerChannelId=");
        newBuilder.append(multiHostCrossAdapterImpl.getInnerChannelId());
        newBuilder.append("\uff0crechargeGroupChannelId=");
        newBuilder.append(rechargeGroupChannelId);
        newBuilder.append(", currentGroupChannelId=");
        newBuilder.append(multiHostCrossAdapterImpl.getChannelId());
        Logger.logInfo("MultiHostCrossAdapter", StringBuilderUtils.buildString(newBuilder));
    }

    public RechargeCallback(MultiHostCrossAdapterImpl multiHostCrossAdapterImpl) {
        this.adapter = multiHostCrossAdapterImpl;
    }
}
