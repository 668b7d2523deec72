/*
 * Computes the change payload for a video card item. When the candidate is also a video card, the
 * base diff is merged with flags for changed content, status, items or autoplay and for a changed
 * media key. If the base diff is null, the result is null.
 */
package app.ui

object ChatMessageDiffer {

	@JvmStatic
	fun diff(item: VideoCardAssemContract, candidate: DiffItem2): PayloadWrapper? {
		val r = if (candidate is VideoCardAssemContract) {
			val other: VideoCardAssemContract = candidate
			val hasContentChanged =
				item.payload().data.message.contentPB != MessageExtractor.extract(candidate as MessageLeftIconHost).contentPB ||
				item.payload().data.message.msgStatus != (candidate as MessageLeftIconHost).payload().data.message.msgStatus ||
				item.items != other.items ||
				item.isAutoPlay != other.isAutoPlay
			val hasAssetChanged = item.mediaKey() != other.mediaKey()
			DiffUtils.diffItems(
				item,
				candidate
			)?.merge(
				payload = MediaDiffPayload(
					hasContentChanged,
					hasAssetChanged
				)
			)
		} else {
			DiffUtils.diffItems(
				item,
				candidate
			)
		}
		return r
	}
}
