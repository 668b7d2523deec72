/*
 * Maps a picture card's fallback component to a generic fallback that carries its link, image and
 * text, and returns null for the empty fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.PictureCardFallbackInfoComponent

internal fun PictureCardFallbackInfoComponent.toFallbackCard(): GenericFallbackInfo? {
    if (this == PictureCardFallbackInfoComponent.EMPTY_FALLBACK) return null
    val image = this.image
    val text = this.text
    val actionLink = this.linkInfo
    return GenericFallbackInfo(
        linkCard = actionLink,
        imageCard = image,
        text = text
    )
}
