/*
 * Builds the change payload between two picture cards. It uses the DiffUtils base diff with a
 * media diff that flags background config changes and content changes in the message body, status,
 * items or auto-play.
 */
package app.ui

internal fun PictureCardAssemContract.computeDiff(newItem: DiffItem<*>): PayloadWrapper? {
    if (newItem is PictureCardAssemContract) {
        val mediaDiffPayload = MediaDiffPayload(
            content = skeletonLayoutData.envelope.message.getContentPB() !=
                getSkeletonMessage(newItem).getContentPB() ||
                skeletonLayoutData.envelope.message.msgStatus != newItem.skeletonLayoutData.envelope.message.msgStatus ||
                items != newItem.items ||
                isAutoPlay != newItem.isAutoPlay,
            backgroundConfigDiff = backgroundConfig != newItem.backgroundConfig,
        )
        return DiffUtils.diffBase(this, newItem)?.copy(dataDiff = mediaDiffPayload)
    }
    // Other item types get only the base diff.
    return DiffUtils.diffBase(this, newItem)
}
