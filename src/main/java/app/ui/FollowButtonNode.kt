/*
 * Builds a follow button badge centred at the bottom of the avatar for the given relation data.
 * createNode returns null unless FollowStateChecker allows following the state's user. Otherwise
 * the view factory creates a RelationButton and stores it in relationButton, whose measured size
 * then drives the node's size and offset. A click passes the user and a source page name, derived
 * from the entry type, to RelationClickHelper.
 */
package app.ui

import android.view.Gravity
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

class FollowButtonNode(val relationData: RelationData2?) : AvatarStateMachine() {
    /**
     * Until viewFactory has run this is null, so the size and offset lambdas yield 0.
     */
    var relationButton: RelationButton? = null
    val lazyLabel = lazy { "FollowButtonNode" }

    override fun getConfig(): StoryInput? {
        return relationData
    }

    override fun createNode(storyKey: StoryStateKey): AvatarBadgeConfig? {
        val state = storyKey as FollowUserState
        // The existing button is retagged with the uid before the visibility check, so this
        // happens even when no node is returned.
        relationButton?.setTag(86573056, state.user?.uid)
        if (!FollowStateChecker.shouldShowFollow(state.user)) {
            return null
        }
        val followConfig =
            AvatarNodeSpec(
                position = PositionParams(
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
                    offset = { relationButton?.measuredHeight ?: 0 }
                ),
                size = AvatarSize2(
                    width = { relationButton?.measuredWidth ?: 0 },
                    height = { relationButton?.measuredHeight ?: 0 }
                ),
                viewFactory = { context ->
                    RelationButton(context).also { relationButton = it }
                },
                bind = { view ->
                    view.setTag(86573056, state.user?.uid)
                },
                onClickListener = {
                    it?.let { v ->
                        RelationClickHelper.onRelationClick(
                            context = v.context,
                            view = relationButton,
                            user = state.user,
                            enterFrom = getSourcePage(),
                        )
                    }
                },
            )
        return AvatarBadgeConfig(AvatarNodeActive(followConfig))
    }

    fun getSourcePage(): String {
        // A null relationData or an unmapped entry type gives "undefine".
        return when (relationData?.entryType) {
            InboxEntryType.INBOX -> "notification_page"
            InboxEntryType.FYP_SKYLIGHT -> "homepage_hot"
            InboxEntryType.FRIENDS_SKYLIGHT -> "homepage_friends"
            else -> "undefine"
        }
    }
}
