/*
 * Builds an avatar ring and an end-aligned icon badge from an optional SimpleStoryModel. Each
 * returns null when the model is absent or its matching flag is off. Both configs read the mutable
 * gradient and icon fields through lambdas, so values assigned after a config is built are seen
 * whenever the lambda runs.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.drawable.Drawable

class IconBadgeProvider(val model: SimpleStoryModel?) : StoryPresenter() {

    /**
     * Exposes the constructor model itself as the marker, so the value is null when no model was
     * given.
     */
    override val config: BadgeMarker? get() = model

    var gradient: LinearGradient? = null
    var startOffset: Float? = null
    var endOffset: Float? = null
    var icon: Drawable? = null

    override fun buildRing(state: StoryStateKey): AvatarRingConfig? {
        if (model == null || !model.enabled || state is NoStoryState) return null
        return AvatarRingConfig(
            AvatarNodeActive(
                AvatarRingUiData(
                    widthDp = null,
                    color = null,
                    orientationProvider = { gradient },
                    slopGradientPrefix = { false },
                    lottiePre = { false },
                ),
            ),
        )
    }

    override fun getBadgeConfig(state: StoryStateKey): AvatarBadgeConfig? {
        // The cast runs before the model check, so a state that is not a StoryState throws
        // ClassCastException even when model is null.
        val s = state as StoryState
        if (model == null || !model.badgeEnabled) return null
        return AvatarBadgeConfig(
            AvatarNodeActive(
                AvatarBadgeUiData(
                    layout = BadgeLayoutConfig.END,
                    strokeWidthDp = AvatarSize2(
                        dpSize = { null },
                        iconResolver = { null },
                    ),
                    borderWidthDp = AvatarSize2(
                        dpSize = { null },
                        iconResolver = { null },
                    ),
                    actionTypeProvider = { icon },
                    orientationProvider = { s.run { gradient } },
                    getIconStyle = { GradientDrawableBuilder() },
                    baseVisible = true,
                    overlayVisible = true,
                    actionBadgeVisibleProvider = { false },
                    kind = "icon",
                ),
            ),
        )
    }
}
