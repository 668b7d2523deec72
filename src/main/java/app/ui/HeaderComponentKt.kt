package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent

/**
 * Checks that the header is set, is not the empty header and has non-empty text.
 */
fun isValidHeader(header: BaseHeaderComponent?): Boolean =
    header != null &&
    header != BaseHeaderComponent.EMPTY_HEADER_COMPONENT &&
    header.text.text.isNotEmpty()

/**
 * Convert HeaderPayload from card metadata to BaseHeaderComponent model.
 * Falls back to the default text when the payload text can't be converted.
 */
fun HeaderPayload.toHeaderComponent(): BaseHeaderComponent {
    // A null conversion falls back to default text, so the header always has a text component.
    val textComponent = TextComponentFactory.fromPayload(text)
        ?: DefaultTextComponent.createDefault()

    return BaseHeaderComponent(textComponent)
}
