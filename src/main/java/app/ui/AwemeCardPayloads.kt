package app.ui

// Builds the change payload, flagging whether the message content or the background changed.
fun AwemeCardItem2.diff(item: DiffItem2): PayloadWrapper? {
    // Any other item type gets the default payload with no flags.
    if (item !is AwemeCardItem2) return DiffUtils.defaultPayload(this, item)

    // Compares the message contentPB reached through the skeleton data, not the parsed template.
    val bodyChanged = this.skeletonLayoutData.item.message.contentPB != item.skeletonLayoutData.item.message.contentPB
    val backgroundChanged = this.backgroundConfig != item.backgroundConfig

    val payload = AwemeCardPayload(bodyChanged, backgroundChanged)
    return DiffUtils.defaultPayload(this, item)?.copy(payload = payload)
}
