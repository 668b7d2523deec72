/*
 * Supplies a one-shot Lottie celebration badge for an EmptyVariant when the key is a
 * CelebrationWithBadge.
 */
package app.ui

import com.airbnb.lottie.LottieAnimationView

class CelebrationPresenter(
    val variant: EmptyVariant
) : AvatarStateMachine() {
    override fun getConfig(): StoryInput {
        return variant
    }

    override fun createNode(storyKey: StoryStateKey): AvatarBadgeConfig? {
        // The cast throws for keys that are not CelebrationStatus; any other status returns null.
        val status = storyKey as CelebrationStatus
        return if (status is CelebrationWithBadge) {
            val badgeSpec = AvatarNodeSpec(
                position = LayoutOffsets(horizontal = { R.dimen.celebration_badge_offset }),
                size = AvatarSize2(width = { R.dimen.celebration_badge_size }, height = { R.dimen.celebration_badge_size }),
                viewFactory = { context -> LottieAnimationView(context) },
                bind = { imageView ->
                    imageView.tag = status.getId()
                    imageView.loop(false)
                    imageView.playAnimation()
                },
                animationRes = { state ->
                    if (state.isOfficialBadge) {
                        // Official badges play the official animation. Binding tags the view with
                        // the status id and plays the animation once without looping.
                        R.raw.celebration_badge_official
                    } else {
                        R.raw.celebration_badge
                    }
                },
            )
            AvatarBadgeConfig(AvatarNodeActive(badgeSpec))

        } else null
    }
}
