/*
 * Decides whether a biz feature is on for a group by combining the current user's role in that
 * group with configured rules. It resolves the conversation and derives a role, then turns the
 * role into a bit. It picks the first config whose key equals biz and has a rule that matches both
 * the conversation and that bit, and lets that config's enable(groupId) decide. The config list
 * and rule map load lazily from BaseParamProvider.Impl on first use and are then shared by every
 * call.
 */
package app.ui

import com.ss.android.ugc.aweme.operation.GroupChatConfig
import com.ss.android.ugc.aweme.operation.GroupTypeRule

internal object GroupChatConfigChecker : FeatureFlagChecker {
    private val configs: List<GroupChatConfig> by lazy { BaseParamProvider.Impl.getListParams() }
    private val ruleMap: Map<Int, GroupTypeRule> by lazy { BaseParamProvider.Impl.getRuleMap() }

    override fun isEnabled(
        biz: String,
        groupId: String?,
        userId: String?,
        forwardFeature: Boolean,
    ): Boolean {
        groupId ?: return false
        // Both branches look up the same groupId; forwardFeature only chooses getConversationById
        // over getConversation.
        val c =
            if (forwardFeature.not()) ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(groupId)
            else ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversationById(groupId)
        c ?: return false
        if (!c.isGroupChat) return false
        // The indexOfMention result is kept unless it is -1 and userId equals getCurrentUid(). In
        // that case the conversation's own member role is used, or -1 if there is none.
        val r = ServiceRegistry5.getService10().indexOfMention(getCurrentUserId(), c.conversationId)
            .takeIf { it != -1 || userId != getCurrentUid() }
            ?: c.member?.role ?: -1
        // role bits: ordinary 2, admin 4, owner 8
        val roleTag =
            if (r == MemberRole.ADMIN.value) 4
            else if (r == MemberRole.OWNER.value) 8
            else if (r == MemberRole.ORDINARY.value) 2
            else 0
        // Only the first config whose key matches is checked, and its enable result is returned.
        // With no match, or when that config's rules are empty or none matches, the answer is
        // false.
        return configs.find { config ->
            config.key == biz && config.rules.isNotEmpty() && config.rules.any {
                // A rule's value is a role bitmask. For example, value 6 with admin tag 4 gives 6
                // and 4 = 4, so it matches, while owner tag 8 gives 0 and does not. An unknown
                // role has tag 0 and so never matches.
                ruleMap[it.key]?.matches(c) == true
                        && it.value.and(roleTag).takeIf { x -> x != 0 } != null
            }
        }?.enable(groupId) ?: false
    }
}
