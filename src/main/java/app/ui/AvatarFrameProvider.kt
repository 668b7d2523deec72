/*
 * Builds the frame and ring nodes for a person avatar from the PersonVariantData passed in, which
 * getConfig returns as the state machine's input. Each create method casts the incoming key to
 * PersonState and returns a node only when that state's matching flag is set, otherwise null. The
 * frame is a name plate centred horizontally at the top, and the ring is a centred ImageView whose
 * drawable depends on a border size set by an experiment.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView

class AvatarFrameProvider(
    val variant: PersonVariantData
): AvatarStateMachine(){
    val lazyNode = lazy {
        "AvatarFrameNode(spec = $variant)"
    }

    override fun getConfig(): StoryInput {
        return variant
    }

    override fun createFrame(storyKey: StoryStateKey): AvatarFrameConfig? {
        // The cast throws ClassCastException if the key is not a PersonState.
        val state = storyKey as PersonState
        if (!state.frameEnabled) {
            return null
        }
        val frameConfig = AvatarNodeSpec(
            position = PositionParams(
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            ),
            size = AvatarSize2(
                width = AvatarSize::fromDp,
                height = AvatarSize::fromDp
            ),
            viewFactory = { NamePlateView(it) },
            bind = { view -> view.visibility = View.VISIBLE },
            onClickListener = { view -> view?.tag = state.frameMeta },
        )
        return AvatarFrameConfig(AvatarNodeActive(frameConfig))
    }

    override fun createRing(storyKey: StoryStateKey): BadgeKindResult? {
        val state = storyKey as PersonState
        // The optimized edit-profile experiment gives 40, otherwise 32; the value is passed to
        // ringDrawableRes when binding the ring view.
        val borderSizeDp =
            if (OptimizeEditProfileExperiment.isOptimizedEditProfile()) {
                40
            }else {
                32
            }

        if (state.ringEnabled) {
            val viewConfig = AvatarNodeSpec(
                position = PositionParams(
                    gravity = Gravity.CENTER
                ),
                size = AvatarSize2(
                    width = AvatarSize::fromDp,
                    height = AvatarSize::fromDp
                ),
                viewFactory = { ImageView(it) },
                bind = { view: ImageView -> view.setImageResource(variant.ringDrawableRes(borderSizeDp)) },
                onClickListener = null,
                lottieEnabled = true,
            )
            return BadgeKindResult(AvatarNodeActive(viewConfig))
        }
        return null
    }
}
