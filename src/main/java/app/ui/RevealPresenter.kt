/*
 * Supplies the reveal entry as a ring node for a RevealVariant and never supplies a badge node.
 */
package app.ui

import android.view.View

class RevealPresenter(
    val variant: RevealVariant
): AvatarStateMachine() {
    override fun getConfig(): StoryInput {
        return variant
    }

    /**
     * Only StaticReveal yields a ring: a visible StoryRevealCentralizedEntry positioned by
     * NoOpAvatarSpec. NoReveal and TripleAvatar yield null, and any other key throws
     * NoWhenBranchMatchedException.
     */
    override fun createRing(storyKey: StoryStateKey): BadgeKindResult? {
        return when (storyKey) {
            is NoReveal -> null
            is StaticReveal -> BadgeKindResult(
                AvatarNodeActive(
                    AvatarNodeSpec(
                        position = NoOpAvatarSpec,
                        viewFactory = { context -> StoryRevealCentralizedEntry(context) },
                        bind = { view ->
                            view.visibility = View.VISIBLE
                        },
                        size = AvatarSize2(
                            width = AvatarSize::fromDp,
                            height = AvatarSize::fromDp
                        )
                    )
                )
            )
            is TripleAvatar -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * All three known reveal keys give null; any other key throws.
     */
    override fun createNode(storyKey: StoryStateKey): AvatarBadgeConfig? {
        return when(storyKey) {
            is NoReveal,
            is StaticReveal,
            is TripleAvatar   -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
