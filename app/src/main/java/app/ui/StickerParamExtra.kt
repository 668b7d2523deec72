/*
 * Optional extra data attached to a sticker send, holding nullable mix studio info.
 */
package app.ui

internal data class StickerParamExtra(
    val mixStudioMixInfo: MixStudioMixInfo? = null,

    )
