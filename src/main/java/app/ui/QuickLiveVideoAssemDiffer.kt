/*
 * Builds the change payload between two quick live cards. It takes the DiffUtils base diff and
 * replaces its data diff with a media diff that flags content and background changes.
 */
package app.ui

internal fun QuickLiveCardAssemContract.computeDiff(newItem: DiffItem<*>): PayloadWrapper? {
    if (newItem is QuickLiveCardAssemContract) {
        val mediaDiffPayload = MediaDiffPayload(
            content = skeletonLayoutData.envelope.message.getContentPB() !=
                getSkeletonMessage(newItem).getContentPB() ||
                skeletonLayoutData.envelope.message.msgStatus != newItem.skeletonLayoutData.envelope.message.msgStatus ||
                getItems() != newItem.getItems() ||
                isRefreshing != newItem.isRefreshing,
            backgroundConfigDiff = backgroundConfig != newItem.backgroundConfig,
        )
        return DiffUtils.diffBase(this, newItem)?.copy(dataDiff = mediaDiffPayload)
    }
    // Other item types get the base diff with no media payload.
    return DiffUtils.diffBase(this, newItem)
}
