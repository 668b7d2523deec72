/*
 * Decides whether an IM user can be picked in a contact selector, and builds the selector item for
 * that user. createUserItem gets a ContactItemConfig from either a related-friends source or a
 * private-group config. It then uses the membership, group-permission and message-restriction
 * checks to set the item's flags and its disable reason. getEnabledContactIds reads the
 * navigator's current page and returns the ids of the items that are not disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatUserKt {

    public static final SelectListIndexItemUIConfig createSelectListIndexUIConfig() {
        // The bottom padding is 8 dp converted to pixels and rounded, so it follows the device
        // density at call time.
        int paddingBottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        return new SelectListIndexItemUIConfig(
            null,
            Integer.valueOf(paddingBottom),
            Integer.valueOf(42),
            Integer.valueOf(R.attr.a0r),
            5
        );
    }

    /**
     * A null follow-status list adds no restriction. Example: allowed list [2] with follow status
     * 1 gives true, while status 2 gives false unless sending is forbidden.
     */
    public static final boolean isMessageRestricted(IMUser iMUser) {
        List<Integer> canMessageFollowStatusList;
        return iMUser.forbidSendMessage()
            || ((canMessageFollowStatusList = iMUser.getCanMessageFollowStatusList()) != null
                && !canMessageFollowStatusList.contains(Integer.valueOf(iMUser.getFollowStatus())));
    }

    public static final List<String> getEnabledContactIds(BaseInviteTemplate baseInviteTemplate) {
        ContactListData currentPage;
        List<SelectorContactItem> list;
        ContactSelectorContract contactSelectorContract = baseInviteTemplate.navigator;
        // A missing navigator, current page or item list returns the shared empty list rather than
        // a new one.
        if (contactSelectorContract == null || (currentPage = contactSelectorContract.getCurrentPage()) == null
                || (list = currentPage.items) == null) {
            return EmptyList2.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // Filters first and then maps to ids, keeping page order and dropping disabled items.
        for (SelectorContactItem selectorContactItem : list) {
            if (!selectorContactItem.disabled) {
                arrayList.add(selectorContactItem);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((SelectorContactItem) it.next()).id);
        }
        return arrayList2;
    }

    public static final boolean lacksGroupChatPermission(IMUser iMUser) {
        IMUserBizInfo imUserBizInfo;
        // A null user or missing biz info passes null to hasPermission, and the method returns the
        // negation of whatever that check gives.
        return !PermissionCheckUtils.hasPermission(
            (iMUser == null || (imUserBizInfo = iMUser.getImUserBizInfo()) == null)
                ? null : imUserBizInfo.getGroupChatPermissionInfo());
    }

    public static final boolean isDisabledInGroupChat(IMUser iMUser, ContactItemConfig contactItemConfig) {
        List<String> list = contactItemConfig.memberIds;
        // Existing members are never treated as disabled here, unlike isDisabledForAddMember,
        // which returns true for them.
        if (!ListUtils17.contains(list == null ? EmptyList2.INSTANCE : list, iMUser.getUid())) {
            if (!lacksGroupChatPermission(iMUser)) {
                IMUserConverter2 iMUserConverter = IMUser.Companion;
                int followStatus = iMUser.getFollowStatus();
                iMUserConverter.getClass();
                // A friend is allowed even when message-restricted; a non-friend is allowed only
                // without restriction.
                if (IMUserConverter2.isFriend(followStatus) || !isMessageRestricted(iMUser)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for existing members, users without group permission, and non-friends who are
     * message-restricted. Example: a member gives true here but false from isDisabledInGroupChat.
     */
    public static final boolean isDisabledForAddMember(IMUser iMUser, ContactItemConfig contactItemConfig) {
        List<String> list = contactItemConfig.memberIds;
        if (!ListUtils17.contains(list == null ? EmptyList2.INSTANCE : list, iMUser.getUid())
                && !lacksGroupChatPermission(iMUser)) {
            IMUserConverter2 iMUserConverter = IMUser.Companion;
            int followStatus = iMUser.getFollowStatus();
            iMUserConverter.getClass();
            if (IMUserConverter2.isFriend(followStatus) || !isMessageRestricted(iMUser)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bits in i pick defaults: 1 gives a friends-tab page info, 2 a null source, 4 a null group
     * config, and 8 an empty map. Setting both 2 and 4 always ends in the exception below.
     */
    public static SelectorContactItem createUserItem(IMUser iMUser, PageInfo pageInfo, RelatedFriendsListSource relatedFriendsListSource, PrivateGroupInteractProtocolConfig privateGroupInteractProtocolConfig, Map map, int i) {
        TabKey tabKey2;
        if ((i & 1) != 0) {
            tabKey2 = TabKey.TAB_KEY_FRIENDS;
            pageInfo = new PageInfo(ContentPageType.TYPE_CONTENT_PAGE, tabKey2.getValue());
        }
        if ((i & 2) != 0) {
            relatedFriendsListSource = null;
        }
        if ((i & 4) != 0) {
            privateGroupInteractProtocolConfig = null;
        }
        if ((i & 8) != 0) {
            map = MapUtilsKt.emptyMap();
        }
        ContactItemConfig contactItemConfig;
        // When both sources are given, the related-friends source wins and the group config is
        // ignored.
        if (relatedFriendsListSource == null) {
            if (privateGroupInteractProtocolConfig == null) {
                throw new IllegalArgumentException("dataSourceConfig and dataInteractConfig cannot both be null");
            }
            contactItemConfig = new ContactItemConfig(privateGroupInteractProtocolConfig.selectedIds,
                privateGroupInteractProtocolConfig.fixedIds, privateGroupInteractProtocolConfig.memberIds);
        } else {
            contactItemConfig = new ContactItemConfig(relatedFriendsListSource.getSelectedIds(),
                relatedFriendsListSource.getFixedIds(), relatedFriendsListSource.getMemberIds());
        }
        List memberIds = contactItemConfig.memberIds;
        ItemDisableReason disableReason;
        // The reason is picked in priority order: already in group, then no group permission, then
        // non-friend with restricted messaging, else DEFAULT.
        if (memberIds != null && ListUtils17.contains(memberIds, iMUser.getUid())) {
            disableReason = ItemDisableReason.IN_GROUP;
        } else if (lacksGroupChatPermission(iMUser)) {
            disableReason = ItemDisableReason.NO_GROUP_PERMISSION;
        } else {
            IMUserConverter2 iMUserConverter = IMUser.Companion;
            int followStatus = iMUser.getFollowStatus();
            iMUserConverter.getClass();
            disableReason = !IMUserConverter2.isFriend(followStatus) && isMessageRestricted(iMUser)
                ? ItemDisableReason.NO_CHAT_PERMISSION : ItemDisableReason.DEFAULT;
        }
        ContactItemType itemType = ContactItemType.NORMAL;
        UrlModel displayAvatar = iMUser.getDisplayAvatar();
        String displayName = ContactNames.getDisplayName(iMUser);
        String uid = iMUser.getUid();
        // A null uid becomes an empty id so the item always has a non-null id.
        String id = uid == null ? "" : uid;
        String uniqueId = iMUser.getUniqueId();
        List<String> memberIdList = contactItemConfig.memberIds;
        List members = memberIdList == null ? EmptyList2.INSTANCE : memberIdList;
        List<String> selectedIdList = contactItemConfig.selectedIds;
        List selected = selectedIdList == null ? EmptyList2.INSTANCE : selectedIdList;
        // && binds tighter than ||, so existing members are always selected, while preselected ids
        // count only with group permission. Example: a preselected non-member without permission
        // is not selected.
        boolean isSelected = ListUtils17.contains(members, iMUser.getUid())
            || ListUtils17.contains(selected, iMUser.getUid()) && !lacksGroupChatPermission(iMUser);
        List<String> fixedIdList = contactItemConfig.fixedIds;
        // isDisabledForAddMember is true for members too, so every existing member is shown as
        // fixed.
        boolean isFixed = ListUtils17.contains(fixedIdList == null ? EmptyList2.INSTANCE : fixedIdList, iMUser.getUid())
            || isDisabledForAddMember(iMUser, contactItemConfig);
        boolean disabledForAddMember = isDisabledForAddMember(iMUser, contactItemConfig);
        boolean isEnabled = !isDisabledInGroupChat(iMUser, contactItemConfig);
        boolean disabledInGroupChat = isDisabledInGroupChat(iMUser, contactItemConfig);
        boolean isVerified = VerifyUtils.isVerified(iMUser.getCustomVerify(), iMUser.getEnterpriseVerifyReason());
        // The caller's map is copied first, so the "contact" and "item_disable_reason" entries
        // replace any caller keys with the same names.
        HashMap extras = new LinkedHashMap<>();
        extras.putAll(map);
        extras.put("contact", iMUser);
        extras.put("item_disable_reason", disableReason);
        return new SelectorContactItem(pageInfo, itemType, "private", id, displayAvatar, displayName, uniqueId, true,
            isEnabled, extras, isSelected, isFixed, disabledForAddMember, disabledInGroupChat, isVerified, 1024);
    }
}
