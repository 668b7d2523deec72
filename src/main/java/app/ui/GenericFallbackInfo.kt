/*
 * Bundles a link, an image and a text component, each defaulting to a factory-provided value, as
 * fallback content for the IM generic template; equality and hashing cover all three components.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent

/**
 * Generic fallback content for the IM generic template.
 */
class GenericFallbackInfo(
    val linkInfo: ActionLinkComponent = DefaultActionLinkComponent.createDefault(),
    val image: ImageComponent = GreyPlaceholderProvider.getGreyPlaceholder(),
    val text: TextComponent = DefaultTextComponent.createDefault()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericFallbackInfo) return false
        if (image != other.image) return false
        if (text != other.text) return false
        if (linkInfo != other.linkInfo) return false
        return true
    }

    /**
     * Combines image, text, then linkInfo with multiplier 31, matching the fields equals compares
     * so equal instances hash alike.
     */
    override fun hashCode(): Int =
        (image.hashCode() * 31 + text.hashCode()) * 31 + linkInfo.hashCode()

    override fun toString(): String =
        "GenericFallbackInfo(image=$image, text=$text, linkInfo=$linkInfo)"
}
