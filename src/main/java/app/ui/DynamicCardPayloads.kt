package app.ui

// Builds the change payload, flagging whether the message content or the background changed.
fun DynamicCardItem.diff(item: DiffItem2): PayloadWrapper? {
    // Any other item type gets the default payload with no flags.
    if (item !is DynamicCardItem) return DiffUtils.defaultPayload(this, item)

    // Reads the message contentPB through the skeleton data. dynamicCardTemplate is not compared
    // here.
    val bodyChanged = this.skeletonLayoutData.item.message.contentPB != item.skeletonLayoutData.item.message.contentPB
    val backgroundChanged = this.backgroundConfig != item.backgroundConfig

    val payload = DynamicCardPayload(bodyChanged, backgroundChanged)
    return DiffUtils.defaultPayload(this, item)?.copy(payload = payload)
}
