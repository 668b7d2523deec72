/*
 * Gathers link-mic, PK, match and competition state for gift logging and gift filtering. It uses
 * four service instances resolved once into static fields, plus the room read from
 * DataChannelGlobal. Most methods forward straight to interactService. A few combine sources:
 * getCurrentLiveMode and getCurrentLiveModeLite pick a LinkMicMode by testing conditions in a
 * fixed order, where the first match wins. reportLinkMicParams writes guest, role and layout
 * fields onto an event, and shouldFilterFlyMicGift produces the flag GiftPanelFilter uses to hide
 * fly-mic gifts.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService;
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftGroupLiveRoomStatusSettings;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class GiftPollStore {

    /**
     * These services are resolved once, when the class is initialised, and every method shares
     * them; interactService backs most of the methods.
     */
    public static final IInteractService interactService = ServiceLocator.getService(IInteractService.class);
    public static final IGameLinkMicService gameLinkMicService = ServiceLocator.getService(IGameLinkMicService.class);
    public static final ILiveMatchService liveMatchService = ServiceLocator.getService(ILiveMatchService.class);
    public static final ILiveCompetitionExternalService competitionService = ServiceLocator.getService(ILiveCompetitionExternalService.class);

    /**
     * guest_cnt is always written. link_id_list is added only when there is at least one guest,
     * and link_id only for a target who is a guest audience. After that come from_user_type for
     * the current user and the layout and window settings. A null guest list counts as 0 guests.
     */
    @Strategy
    public static void reportLinkMicParams(EventBuilder ev, Long targetUserId) {
        IInteractService service = GiftPollStore.interactService;
        List<String> guestIds = service.getGuestLinkIds();
        int guestCount = guestIds != null ? guestIds.size() : 0;
        ev.putValue(guestCount, "guest_cnt");
        if (guestCount > 0) {
            String linkIdList = guestIds != null ? ListUtils17.joinToString(guestIds, ",", null, null, null, 62) : null;
            ev.putValue(linkIdList, "link_id_list");
        }
        if (targetUserId != null && isGuestAudience(targetUserId)) {
            String str = service.getLinkId(targetUserId);
            // A missing link id is logged as an empty string instead of being left out.
            String linkId = str == null ? "" : str;
            ev.putValue(linkId, "link_id");
        }
        ev.putValue(getUserTypeName(UserService.getInstance().user().getCurrentUser()), "from_user_type");
        // getLayoutAndWindowSettings is called twice, once for each half of the pair.
        ev.putValue(getLayoutAndWindowSettings().getFirst(), "layout_setting");
        ev.putValue(getLayoutAndWindowSettings().getSecond(), "window_setting");
    }

    public static long getInteractDuration() {
        return interactService.getInteractDuration();
    }

    /**
     * Guest list entries are added first and the owner id last. The LinkedHashSet keeps first-seen
     * order and drops repeated entries before they are joined with commas.
     */
    public static String getUserIdsWithOwner() {
        LinkedHashSet uniqueIds = new LinkedHashSet();
        uniqueIds.addAll(getGuestList());
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            uniqueIds.add(room.getOwnerUserId());
        }
        return ListUtils17.joinToString(uniqueIds, ",", null, null, null, 62);
    }

    public static String getConnectionTypeName() {
        return interactService.getConnectionType();
    }

    public static String getInteractStatus() {
        return interactService.getInteractStatus();
    }

    public static String getRoomStatus() {
        return interactService.getRoomStatus();
    }

    /**
     * For a LIVE_STUDIO room, the game link-mic service decides, using the room id as a string. In
     * cohost-with-guest mode, a user listed among the cohost guests gets 2, and so does the room
     * owner. Anyone else, and every case outside cohost mode, is answered by interactService.
     */
    public static int getUserRole(final User user, final Room room) {
        if ((room != null ? room.getStreamType() : null) == LiveMode.LIVE_STUDIO) {
            return gameLinkMicService.getUserRole(user, room != null ? String.valueOf(room.getId()) : null);
        }
        if (isInCohostWithGuest()) {
            List<GuestInfo2> infoList = interactService.getCohostGuestInfos();
            ArrayList guestUserIds = new ArrayList(IterableUtils.collectionSizeOrDefault(infoList, 10));
            for (LinkUserInfo guestInfo : infoList) {
                guestUserIds.add(guestInfo.userId);
            }
            if (!ViewUtils.isTrue(guestUserIds.contains(user.getId()))) {
                if (room != null) {
                    User owner = room.getOwner();
                    if (owner != null && owner.getId() == user.getId()) {
                        return 2;
                    }
                }
                return interactService.getUserRole(user);
            }
            return 2;
        }
        return interactService.getUserRole(user);
    }

    /**
     * Uses the same LIVE_STUDIO split as getUserRole: the game service counts guests for that
     * room, and otherwise interactService does.
     */
    public static int getGuestCount(Room room) {
        return (room != null ? room.getStreamType() : null) == LiveMode.LIVE_STUDIO ? gameLinkMicService.getGuestCount(room != null ? String.valueOf(room.getId()) : null) : interactService.getGuestCount();
    }

    /**
     * The checks run in order and the first true one wins. When the group-live status setting is
     * disabled, a group-live room returns GROUP_LIVE before anything else is checked. Otherwise
     * group live is tested only after the line-up, PK, guest and anchor checks. For example, a
     * room with a PK connection and two guests gives LINK_MIC_PK.
     */
    @Strategy
    public static LinkMicMode getCurrentLiveMode() {
        if (LiveGiftGroupLiveRoomStatusSettings.INSTANCE.isDisabled() && GroupLiveMemberStore.isGroupLiveRoom(null)) {
            return LinkMicMode.GROUP_LIVE;
        } else if (ServiceLocator.getService(IMicRoomService.class).isMicRoomEnabled()) {
            return LinkMicMode.LINE_UP;
        } else if (interactService.isPkConnection(getConnectionTypeName())) {
            return LinkMicMode.LINK_MIC_PK;
        } else if (getGuestCount((Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class)) > 0) {
            return LinkMicMode.LINK_MIC_GUEST;
        } else if (isAnchorInLinkMic()) {
            return LinkMicMode.LINK_MIC_ANCHOR;
        } else if (GroupLiveMemberStore.isGroupLiveRoom(null)) {
            return LinkMicMode.GROUP_LIVE;
        } else {
            return LinkMicMode.NORMAL_VIDEO;
        }
    }

    /**
     * Follows the same order as getCurrentLiveMode without the early group-live check. Guests are
     * counted here as linked users other than the owner, and LINK_MIC_ANCHOR also needs
     * isAnchorLinkConnected.
     */
    public static LinkMicMode getCurrentLiveModeLite() {
        if (ServiceLocator.getService(IMicRoomService.class).isMicRoomEnabled()) {
            return LinkMicMode.LINE_UP;
        }

        IInteractService interactService = GiftPollStore.interactService;
        String connectionType = getConnectionTypeName();
        if (interactService.isPkConnection(connectionType)) {
            return LinkMicMode.LINK_MIC_PK;
        }

        List<User> guestList = getGuestListExcludingOwner();
        if (!guestList.isEmpty()) {
            return LinkMicMode.LINK_MIC_GUEST;
        }

        if (isAnchorInLinkMic() && interactService.isAnchorLinkConnected()) {
            return LinkMicMode.LINK_MIC_ANCHOR;
        }

        if (GroupLiveMemberStore.isGroupLiveRoom(null)) {
            return LinkMicMode.GROUP_LIVE;
        }

        return LinkMicMode.NORMAL_VIDEO;
    }

    /**
     * Joins the linked user ids and then the owner id into one comma list, keeping first-seen
     * order and dropping repeats. For example, linked users 5 and 7 with owner 5 give 5,7.
     */
    public static String getAllLinkMicUserIds() {
        LinkedHashSet uniqueIds = new LinkedHashSet();
        List<User> userList = interactService.getLinkedUsers();
        ArrayList userIds = new ArrayList(IterableUtils.collectionSizeOrDefault(userList, 10));
        for (User user : userList) {
            userIds.add(user.getId());
        }
        uniqueIds.addAll(userIds);
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            uniqueIds.add(room.getOwnerUserId());
        }
        return ListUtils17.joinToString(uniqueIds, ",", null, null, null, 62);
    }

    /**
     * Returns 0 when the match service has no battle info.
     */
    public static long getMatchStartTime() {
        BattleInfo battleInfo = liveMatchService.getBattleInfo(false);
        return battleInfo != null ? battleInfo.getRoundStartTime() : 0L;
    }

    public static Map getMatchLogParams() {
        return interactService.getMatchLogParams();
    }

    /**
     * Reads the same battle info as getMatchStartTime but returns its round duration, or 0 when
     * there is none.
     */
    public static long getMatchId() {
        CompetitionTeamData teamInfo = liveMatchService.getBattleInfo(false);
        return teamInfo != null ? teamInfo.getRoundDuration() : 0L;
    }

    public static List getGuestList() {
        return interactService.getGuestList();
    }

    public static final Pair<String, String> getLayoutAndWindowSettings() {
        return interactService.getLayoutAndWindowSettings();
    }

    /**
     * Keeps the linked users whose id differs from the room owner id; when no room is available,
     * nobody is excluded. The room is read again for each user.
     */
    public static List getGuestListExcludingOwner() {
        List userList = interactService.getLinkedUsers();

        // Filter out the owner from the guest list
        final ArrayList filteredList = new ArrayList();
        Iterator iterator = userList.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            final User user = (User) item;
            final Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);

            boolean shouldExclude = (room != null && user.getId() == room.getOwnerUserId()) ? true : false;

            if (!shouldExclude) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    /**
     * Programmed live is checked before the mic-room check. The mic-room service is checked for
     * null before use, and in every other case the interact room status is returned.
     */
    public static String getLinkMicTypeTag() {
        if (ServiceLocator.getService(IProgrammedLiveService.class).isProgrammedLive()) {
            return "program_live";
        } else if (ServiceLocator.getService(IMicRoomService.class) != null && ServiceLocator.getService(IMicRoomService.class).isMicRoomEnabled()) {
            return "video_anchor_order";
        } else {
            return (String) interactService.getRoomStatus();
        }
    }

    public static String getMatchTag() {
        // Only the host gets the partner name; everyone else gets an empty string.
        if (liveMatchService.isHost()) {
            return liveMatchService.getPartnerName();
        }
        return "";
    }

    /**
     * When the match service's extra params have no team_member_cnts entry, a count of "1" is
     * returned.
     */
    public static String getTeamMemberCount() {
        Map extraParams = liveMatchService.getExtraParams();
        String teamMemberCount = (String) extraParams.get("team_member_cnts");
        if (teamMemberCount == null) {
            teamMemberCount = "1";
        }
        return teamMemberCount;
    }

    /**
     * Maps the link role to a log label: GUEST_AUDIENCE becomes guest, CURRENT_ANCHOR becomes
     * anchor, and any other role becomes user. A null role would throw NullPointerException at the
     * switch.
     */
    public static String getUserTypeName(User user) {
        GuestRole role = GiftPollStore.interactService.getLinkRole(user);
        switch (role) {
            case GUEST_AUDIENCE:
                return "guest";
            case CURRENT_ANCHOR:
                return "anchor";
            default:
                return "user";
        }
    }

    /**
     * Builds a User that carries only the id, because getLinkRole takes a User rather than an id.
     */
    public static final GuestRole getUserLinkRoleById(long userId) {
        IInteractService interactService = GiftPollStore.interactService;
        User user = new User();
        user.setId(userId);
        return interactService.getLinkRole(user);
    }

    public static boolean isLinkMicEnabled() {
        return interactService.isLinkMicEnabled();
    }

    public static boolean isLiveStarted() {
        return interactService.isLiveStarted();
    }

    public static boolean isInCohostWithGuest() {
        return interactService.isInCohostWithGuest();
    }

    public static boolean isAutoAcceptEnabled() {
        return interactService.isAutoAcceptEnabled();
    }

    public static boolean isGuestAudience(long userId) {
        return getUserLinkRoleById(userId) == GuestRole.GUEST_AUDIENCE;
    }

    /**
     * Scans the link guest infos in order and stops at the first entry whose userId matches.
     */
    public static boolean isUserInLinkList(long userId) {
        List<GuestInfo2> guestList = interactService.getLinkGuestInfos();

        // Check if userId exists in the list
        boolean exists = false;
        for (LinkUserInfo guest : guestList) {
            if (guest.userId == userId) {
                exists = true;
                break;
            }
        }

        return exists;
    }

    public static boolean isAnchorInLinkMic() {
        return interactService.isAnchorInLinkMic();
    }

    /**
     * True if any of the five link states holds, a started live among them.
     */
    public static boolean isInAnyLinkMode() {
        IInteractService service = GiftPollStore.interactService;
        return service.isAnchorInLinkMic()
                || service.isGuestLinking()
                || service.isCohostLinking()
                || service.isAudienceLinking()
                || service.isLiveStarted();
    }

    public static boolean isGuestMicOn() {
        return interactService.isGuestMicOn();
    }

    public static boolean isCompetitionActive() {
        return competitionService.isCompetitionValid();
    }

    /**
     * The current user counts as owner when getUserRole returns 2 for them in the current room.
     */
    public static boolean isCurrentUserOwner() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        return getUserRole(UserService.getInstance().user().getCurrentUser(), room) == 2;
    }

    public static long getLinkMicRoundId() {
        return interactService.getLinkMicRoundId();
    }

    /**
     * True when neither invite block applies, or when guest-invite blocking is on but no guest is
     * connected, or whenever cohost-with-guest is active. Worked case: anchor block false, invite
     * block true and guest count 2 make notBlocked false, so the result equals
     * isInCohostWithGuest. Both branches compute and log the same value; the enabled branch reads
     * each service value once and reuses it.
     */
    public static boolean shouldFilterFlyMicGift() {
        IInteractService service = GiftPollStore.interactService;
        boolean isInCohostWithGuest = service.isInCohostWithGuest();
        boolean needFilterFlyMicGift;
        if (LiveGiftPanelLoadDurationSettings.INSTANCE.getEnable()) {
            boolean isLinkAnchorAnchorInviteStatusBlock = service.isLinkAnchorAnchorInviteStatusBlock();
            boolean inviteStatusBlockLive = service.isInviteStatusBlockLive();
            boolean hasGuest = service.getGuestCount() >= 1;
            boolean notBlocked = !isLinkAnchorAnchorInviteStatusBlock && (!inviteStatusBlockLive || !hasGuest);
            needFilterFlyMicGift = notBlocked || isInCohostWithGuest;
            Logger26.log("needFilterFlyMicGift", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(isLinkAnchorAnchorInviteStatusBlock).append(' ').append(inviteStatusBlockLive).append(' ').append(hasGuest).append(' ').append(needFilterFlyMicGift).append(", isInCohostWithGuest=").append(isInCohostWithGuest)));
            return needFilterFlyMicGift;
        } else {
            Logger26.log("needFilterFlyMicGift", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(service.isLinkAnchorAnchorInviteStatusBlock()).append(' ').append(service.isInviteStatusBlockLive()).append(' ').append(service.getGuestCount() >= 1).append(' ').append(!service.isLinkAnchorAnchorInviteStatusBlock() && (!service.isInviteStatusBlockLive() || service.getGuestCount() < 1)).append(" isInCohostWithGuest=").append(isInCohostWithGuest)));
            if ((!service.isLinkAnchorAnchorInviteStatusBlock() && (!service.isInviteStatusBlockLive() || service.getGuestCount() < 1)) || isInCohostWithGuest) {
                return true;
            } else {
                return false;
            }
        }
    }

}
