/*
 * Defines two shared ItemConfig presets that agree on every named argument and differ only in the
 * first positional argument: 12 for defaultStyle and 0 for compactStyle. Both presets read the
 * lazy icon size and padding, so those values are computed as soon as the object initializes.
 */
package app.ui

object ChatStyleConfig {

    val defaultIconSize by lazy { computeValue(48.0f, 0.85f, 56) }

    val defaultIconPadding by lazy { computeValue(12.0f, 0.85f, 62) }

    val defaultStyle =
        ItemConfig(
            pType = 56,
            groupFlag = 0,
            contentFlag = 0,
            pNameFontSize = 42,
            titleMargin = 16,
            pageAvatarUrl = 51,
            circularWidth = defaultIconSize,
            circularHeight = defaultIconPadding,
            subTitleSetting = 3,
            imageGravity = 51,
            12, null, 0, 0, 0.0f, 0, 0, 0, 0, 0
        )

    /**
     * This differs from defaultStyle only in that first positional value, 0 instead of 12.
     */
    val compactStyle =
        ItemConfig(
            pType = 56,
            groupFlag = 0,
            contentFlag = 0,
            pNameFontSize = 42,
            titleMargin = 16,
            pageAvatarUrl = 51,
            circularWidth = defaultIconSize,
            circularHeight = defaultIconPadding,
            subTitleSetting = 3,
            imageGravity = 51,
            0, null, 0, 0, 0.0f, 0, 0, 0, 0, 0
        )
}
