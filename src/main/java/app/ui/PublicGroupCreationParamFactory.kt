/*
 * Implements InviteService by passing three calls straight to GroupCreationHelper, and builds the
 * pre-check data attached to creation params. withEntranceInfo selects the access-criteria
 * collection matching the business type and fetches its title. It then composes a subtitle from
 * the group-type config, filled with the entrance's group-count and member limits. The result is a
 * copy of the params carrying a PublicGroupCreationPreCheckParam.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import com.ss.android.ugc.aweme.exp.GroupChatCreationConfig
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance

object PublicGroupCreationParamFactory : InviteService {
    override fun openRoom(context: Context, param: PublicGroupCreationParam): NewConversationTemplateConfig {
        return GroupCreationHelper.buildTemplate(context, param)
    }

    override fun matches(first: String, second: String): Boolean {
        return GroupCreationHelper.matches(first, second)
    }

    override fun buildCreateGroupRequest(first: String, second: String, flag: Boolean): PublicGroupParams {
        return GroupCreationHelper.buildCreateGroupRequest(first, second, flag)
    }

    fun withEntranceInfo(
        entrance: GroupEntrance?,
        params: PublicGroupParams,
        context: Context
    ): PublicGroupParams {
        val businessTypeInt = params.groupCreationParam.businessType
        var initAccessCriteriaCollection: GroupAccessCriteriaCollection? = null
        // A collection is chosen only for a known business type with an entrance present; the
        // first one whose collectionId equals the business type wins, otherwise it stays null.
        if (businessTypeInt != BusinessType.UNKNOWN.value && entrance != null) {
            initAccessCriteriaCollection = entrance.accessCriteriaCollections?.firstOrNull { it.collectionId == businessTypeInt }
        }
        val metaInfo = entrance?.accessCriteriaCollections
        val whoCanJoinTextStr = PublicGroupServices.getCriteriaService().getCollectionTitle(context, initAccessCriteriaCollection)
        val param = params.groupCreationParam
        // A subTitle already set on the param produces an empty subtitle here; the config-based
        // text is built only when subTitle is null.
        val subTitle = if (param.subTitle != null) {
            ""
        } else {
            // Without an entrance, both limits fall back to 0 and are shown as "0".
            val groupMemberLimit = entrance?.groupMemberLimit ?: 0
            val groupCntLimit = entrance?.groupCntLimit ?: 0
            val config: GroupChatCreationConfig? = GroupChatCreationConfigs.imGroupChatCreationConfig(param.groupType)
            val subtitleFromConfig = config?.subtitle ?: ""
            val spanProvider = { SpanStyle() }
            var subtitle = subtitleFromConfig
            // Turn the {s_num}/{s_num2} placeholders into positional format arguments.
            if (subtitle.contains("{s_num}")) {
                subtitle = subtitle.replace("{s_num}", "%1\$s")
            }
            if (subtitle.contains("{s_num2}")) {
                subtitle = subtitle.replace("{s_num2}", "%2\$s")
            }
            // A formatting failure gives an empty subtitle instead of throwing; for example, "up
            // to %1$s groups of %2$s" with limits 3 and 500 gives "up to 3 groups of 500".
            val format = runCatching {
                StringFormatter.format(subtitle, arrayOf(groupCntLimit, groupMemberLimit))
            }.getOrNull() ?: ""
            val spannable = SpannableString(format)
            // The limit values are looked up as text inside the formatted string so that each one
            // gets a SpanStyle; no click actions are passed.
            SubtitleSpanApplier.applySpans(spannable, listOf(groupCntLimit.toString(), groupMemberLimit.toString()), spanProvider, context, null)
            spannable
        }
        val creationParam = PublicGroupCreationPreCheckParam(metaInfo, businessTypeInt, initAccessCriteriaCollection, whoCanJoinTextStr, subTitle)
        // Only preCheckParam changes; every other field is carried over through copy.
        return params.copy(groupCreationParam = param.copy(preCheckParam = creationParam))
    }
}
