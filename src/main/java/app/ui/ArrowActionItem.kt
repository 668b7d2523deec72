/*
 * Builds an arrow action for a group whose title is the group id and whose state comes from
 * rememberMentionViewData.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * The repository and host are kept as properties and also passed in to build the state.
 */
internal class ArrowActionItem(
    groupId: String,
    val mentionRepository: MentionRepository,
    val host: GroupInfoHelper,
) : ActionDelegateHolder<MentionViewData>(
    ActionInfo(
        ArrowActionKey,
        R.string.jeg,
        if (FeatureFlags.ENABLE_ICON_REFRESH_23()) R.raw.icon_arrow_to_right else R.raw.icon_arrow_to_right_fill,
    ),
    title = { groupId },
    state = rememberMentionViewData(groupId, mentionRepository, host),
)
