/*
 * Answers group-chat questions for the social IM: ownership, membership, ban state, limits, names
 * and avatars, mostly by reading flags from a conversation's coreInfo ext map. Methods that take
 * an id fetch the conversation, usually from the TIKTOK_SOCIAL_IM store and for name-modified
 * checks from ImSettingsHelper, then hand it to the conversation-taking methods. Ban handling is a
 * chain: getBanStatus turns ext keys into a GroupMarker, isBanned and isActiveMember build on
 * that, and getBanTip and getBanMessage turn a marker into text. No fields are kept;
 * markGroupNameModified writes a flag into the ext map that isGroupNameModified later reads.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.fangroup.settings.GroupChatConfig
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class FanGroupServiceImpl : GroupInfoHelper {

    override fun getConvShortId(conversationId: String?): Long {
        return ImSettingsHelper.getShortId(conversationId)
    }

    override fun getGroupDesc(conversation: Conversation2?): String {
        return conversation?.coreInfo?.desc ?: ""
    }

    /**
     * Compares the ext "a:group_type" string with QR_CODE_GROUP's value; a null conversation or a
     * missing key gives false.
     */
    override fun isQrCodeGroup(conversation: Conversation2?): Boolean {
        val groupType = conversation?.coreInfo?.ext?.get("a:group_type")
        return groupType == GroupType.QR_CODE_GROUP.value
    }

    /**
     * Only a group chat with an ext map can get a definite answer; a null conversation, a
     * non-group chat or a missing ext all fall through to BanUnknown.
     */
    override fun getBanStatus(conversation: Conversation2?): GroupMarker {
        if (conversation != null) {
            val ext = conversation.coreInfo?.ext
            if (conversation.isGroupChat && ext != null) {
                // Either flag set to "1" counts as banned, so both must be something other than
                // "1", or absent, to return NotBanned.
                if (ext["ban_status"] != "1" && ext["ban_status_v2"] != "1") {
                    return NotBanned
                }
                // ban_expiry: 0 = expired, -1 = permanent, positive = expiry time in seconds
                val expiry = ext["ban_expiry"]?.toLongOrNull() ?: return BanUnknown
                // A missing or non-numeric ban_expiry has already returned BanUnknown; e.g. "3600"
                // goes on to BanTimed(3600).
                if (expiry == 0L) {
                    return BanExpired
                }
                if (expiry == -1L) {
                    return NoOpTagProvider
                }
                if (expiry > 0L) {
                    return BanTimed(expiry)
                }
                // Only negative values other than -1 reach here, e.g. "-5" yields BanUnknown.
                return BanUnknown
            }
        }
        return BanUnknown
    }

    /**
     * Looks up the group type in the live config; if absent it falls back to the "default" entry
     * of defaultConfig, not of the live config, and to 0 if that is missing too.
     */
    override fun getMaxAdminCount(conversation: Conversation2?): Int {
        val groupType = conversation?.coreInfo?.ext?.get("a:group_type") ?: "default"
        return (GroupChatSettings.configLazy.value as GroupChatConfig).groupAdminConfigMap[groupType]
            ?: GroupChatSettings.defaultConfig.groupAdminConfigMap["default"]
            ?: 0
    }

    override fun getConversation(conversationId: String?): Conversation2? {
        return ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
    }

    /**
     * True only when coreInfo exists and its owner equals AccountHelper.currentUserId(); a null
     * conversation gives false.
     */
    override fun isOwner(conversation: Conversation2?): Boolean {
        var owner = false
        if (conversation != null) {
            val coreInfo = conversation.coreInfo
            if (coreInfo != null && coreInfo.owner == AccountHelper.currentUserId()) {
                owner = true
            }
        }
        return owner
    }

    override fun isGroupSharePackage(sharePackage: SharePackage?): Boolean {
        return sharePackage?.itemType == "group"
    }

    /**
     * Goes by the model's conversation id, so the answer comes from the store's conversation
     * rather than from the model.
     */
    override fun isOwnedByCurrentUser(model: ConversationModel?): Boolean {
        return isCurrentUserOwner(model?.conversationId)
    }

    /**
     * All conditions must hold; a BanTimed or NoOpTagProvider marker makes a member inactive,
     * while BanExpired or BanUnknown does not.
     */
    override fun isActiveMember(conversation: Conversation2?): Boolean {
        return conversation != null && conversation.isMember && !conversation.isDissolved &&
            conversation.coreInfo != null && !isBanned(conversation)
    }

    /**
     * True for a member count of exactly 1 together with isMember; e.g. count 1 with isMember
     * false gives false.
     */
    override fun isOnlyMember(conversation: Conversation2): Boolean {
        return conversation.memberCount == 1 && conversation.isMember
    }

    /**
     * Only NoOpTagProvider and BanTimed count as banned; NotBanned, BanExpired and BanUnknown all
     * return false.
     */
    override fun isBanned(conversation: Conversation2?): Boolean {
        val status = getBanStatus(conversation)
        return status == NoOpTagProvider || status is BanTimed
    }

    /**
     * Reads the conversation through ImSettingsHelper, where markGroupNameModified writes; a
     * missing conversation or non-group chat gives false.
     */
    override fun isGroupNameModified(conversationId: String?): Boolean {
        val conversation = ImSettingsHelper.getConversationRef(conversationId).conversation ?: return false
        var modified = false
        if (conversation.isGroupChat) {
            if (conversation.coreInfo?.ext?.get("a:group_name_modified") == "1") {
                modified = true
            }
        }
        return modified
    }

    /**
     * An explicit numeric "a:s_group_member_limit" wins; a missing or non-numeric value falls back
     * to GroupMemberLimits for the group type, using "default" when none is set.
     */
    override fun getMemberLimit(conversation: Conversation2?): Int {
        conversation?.coreInfo?.ext?.get("a:s_group_member_limit")?.toIntOrNull()?.let { return it }
        val groupType = conversation?.coreInfo?.ext?.get("a:group_type") ?: "default"
        return GroupMemberLimits.forGroupType(groupType)
    }

    /**
     * Requires both that the current user owns the group and that "a:ban_owner_appeal" is "1";
     * getBanMessage uses it to choose its text.
     */
    override fun canOwnerAppeal(conversation: Conversation2?): Boolean {
        if (isOwner(conversation)) {
            if (conversation?.coreInfo?.ext?.get("a:ban_owner_appeal") == "1") {
                return true
            }
        }
        return false
    }

    /**
     * Returns null unless the icon URL is non-null and non-empty; otherwise a UrlModel whose list
     * holds just that URL.
     */
    override fun getAvatarUrlModel(conversation: Conversation2?): UrlModel? {
        var model: UrlModel? = null
        if (conversation != null) {
            val iconUrl = getIconUrl(conversation)
            if (iconUrl != null && iconUrl.length != 0) {
                model = UrlModel()
                model.setUrlList(mutableListOf(iconUrl))
            }
        }
        return model
    }

    override fun getOwnerId(conversation: Conversation2?): Long? {
        return conversation?.coreInfo?.owner
    }

    override fun isShownOnProfile(conversation: Conversation2?): Boolean {
        return conversation?.coreInfo?.ext?.get("a:show_on_profile") == "1"
    }

    override fun isCurrentUserOwner(conversationId: String?): Boolean {
        return isOwnerOf(AccountHelper.currentUserId(), conversationId)
    }

    /**
     * Joining is blocked when "a:risk_disable_join" is present with any value other than "0"; a
     * missing key or null conversation allows it.
     */
    override fun canJoin(conversation: Conversation2?): Boolean {
        val riskDisableJoin = conversation?.coreInfo?.ext?.get("a:risk_disable_join")
        if (riskDisableJoin != null && riskDisableJoin != "0") {
            return false
        }
        return true
    }

    /**
     * A null id returns null without touching the store; otherwise the stored owner id is turned
     * into a string, or null if unavailable.
     */
    override fun getOwnerIdString(conversationId: String?): String? {
        if (conversationId == null) {
            return null
        }
        val ownerId = getOwnerId(
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
        )
        return ownerId?.toString()
    }

    override fun getBanAppealParam(conversation: Conversation2): String? {
        return conversation.coreInfo?.ext?.get("a:ban_appeal_param")
    }

    /**
     * Uses getConversationById, whereas most id-taking methods here call getConversation.
     */
    override fun isActiveMemberOf(conversationId: String?): Boolean {
        return isActiveMember(
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId)
        )
    }

    override fun getGroupDescById(conversationId: String?): String {
        return getGroupDesc(
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
        )
    }

    /**
     * Changes the in-memory ext map of the conversation held by ImSettingsHelper; a missing
     * conversation, non-group chat, or missing coreInfo or ext leaves everything as is.
     */
    override fun markGroupNameModified(conversationId: String?) {
        val conversation = ImSettingsHelper.getConversationRef(conversationId).conversation ?: return
        if (conversation.isGroupChat) {
            val coreInfo = conversation.coreInfo
            if (coreInfo != null && coreInfo.ext != null) {
                conversation.coreInfo.ext.put("a:group_name_modified", "1")
            }
        }
    }

    /**
     * Returns null rather than false when the store has no conversation, so callers can tell
     * unknown from not banned.
     */
    override fun isBannedById(conversationId: String?): Boolean? {
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId) ?: return null
        return isBanned(conversation)
    }

    /**
     * A missing conversation reports 0 members.
     */
    override fun getMemberCountById(conversationId: String?): Int {
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId) ?: return 0
        return conversation.memberCount
    }

    /**
     * Falls back to the string resource f2r when the name is null or TextChecks.hasContent rejects
     * it, calling ServiceLocator.instance.prepare() before reading it.
     */
    override fun getGroupName(conversation: Conversation2?): String {
        val name = conversation?.coreInfo?.name
        if (name != null && TextChecks.hasContent(name)) {
            return name
        }
        ServiceLocator.instance.prepare()
        return AppContextProvider.getAppContext().getString(R.string.f2r)
    }

    override fun getIconUrl(conversation: Conversation2?): String? {
        return conversation?.coreInfo?.icon
    }

    /**
     * Requires both isTemp and isGroupChat; a missing conversation gives false.
     */
    override fun isTempGroup(conversationId: String?): Boolean {
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversationById(conversationId)
        return conversation != null && conversation.isTemp && conversation.isGroupChat
    }

    /**
     * Full once the member count reaches getMemberLimit, e.g. 500 members with limit 500 is full,
     * 499 is not; null gives false.
     */
    override fun isFull(conversation: Conversation2?): Boolean {
        if (conversation == null) {
            return false
        }
        return conversation.memberCount >= getMemberLimit(conversation)
    }

    /**
     * Picks h6u for BanTimed and h6r for NoOpTagProvider; any other marker, or null, gives no tip.
     */
    override fun getBanTip(context: Context, status: GroupMarker?): String? {
        if (status is BanTimed) {
            return context.getString(R.string.h6u)
        }
        if (status == NoOpTagProvider) {
            return context.getString(R.string.h6r)
        }
        return null
    }

    /**
     * Member ids are turned into strings; a missing conversation or member list gives an empty
     * list.
     */
    override fun getMemberIds(conversationId: String?, includeSelf: Boolean): List<String> {
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId)
        if (!includeSelf) {
            // Drop the current user from the member list
            return conversation?.memberIds
                ?.mapNotNull { it.toString() }
                ?.filter { !UserIdChecker.isCurrentUser(it) }
                ?: emptyList()
        }
        return conversation?.memberIds?.mapNotNull { it.toString() } ?: emptyList()
    }

    /**
     * Checks the given ownerId, not the current user, against the stored conversation for the
     * model's id.
     */
    override fun isModelOwner(model: ConversationModel?, ownerId: Long?): Boolean {
        return isOwnerOf(ownerId, model?.conversationId)
    }

    /**
     * Same comparison as isOwnerOf, but fetched with getConversationById; a null ownerId or
     * missing conversation gives false.
     */
    override fun isOwnerOfLocal(ownerId: Long?, conversationId: String?): Boolean {
        if (ownerId == null) {
            return false
        }
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversationById(conversationId)
        return conversation?.coreInfo?.owner == ownerId
    }

    /**
     * For both ban markers the resource depends on canOwnerAppeal: h6t or h6v for BanTimed, h6q or
     * h6s for NoOpTagProvider; other markers give null.
     */
    override fun getBanMessage(context: Context, conversation: Conversation2?, status: GroupMarker?): String? {
        if (status is BanTimed) {
            val string = context.getString(if (canOwnerAppeal(conversation)) R.string.h6t else R.string.h6v)
            val expiryTime = status.expiryTime
            // expiryTime is in seconds while the formatter takes milliseconds, e.g. 90 becomes
            // 90000.
            val dateTime = DateFormatters.banExpiryFormatter.value
                .format(TimeUnit.SECONDS.toMillis(expiryTime), Locale.getDefault())
            // Only the first "{s_date_time}" is replaced; 13 is that placeholder's length, so the
            // tail resumes just past its closing brace, and a string without it is returned
            // unchanged.
            val index = string.indexOf("{s_date_time}")
            return if (index != -1) {
                string.substring(0, index) + dateTime + string.substring(index + 13)
            } else {
                string
            }
        }
        if (status == NoOpTagProvider) {
            return context.getString(if (canOwnerAppeal(conversation)) R.string.h6q else R.string.h6s)
        }
        return null
    }

    companion object {
        /**
         * Shared by isCurrentUserOwner and isModelOwner; a null ownerId returns false before any
         * lookup, and a missing conversation makes the comparison false.
         */
        @JvmStatic
        fun isOwnerOf(ownerId: Long?, conversationId: String?): Boolean {
            if (ownerId == null) {
                return false
            }
            val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(conversationId)
            return conversation?.coreInfo?.owner == ownerId
        }
    }
}
