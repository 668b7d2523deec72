package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.MarkdownMessageTemplate

// Builds the change payload, flagging whether the markdown body or the renderer changed.
fun MarkdownMessage.diff(item: DiffItem2): PayloadWrapper? {
    // A different item type gets the default payload with no change flags attached.
    if (item !is MarkdownMessage) return DiffUtils.defaultPayload(this, item)
    val oldTemplate: MarkdownMessageTemplate? = content
    val newTemplate: MarkdownMessageTemplate? = item.content

    // Safe calls make a null template equal to a null raw body. For example, null versus a
    // template whose raw is null gives false.
    val bodyChanged = oldTemplate?.raw != newTemplate?.raw
    val rendererChanged = this.markdownRenderer != item.markdownRenderer

    val payload = RebindPayload2(bodyChanged, rendererChanged)
    // If the default payload is null, the result stays null and no flags are sent.
    return DiffUtils.defaultPayload(this, item)?.copy(payload = payload)
}
