/*
 * Inserts a page of older video cover entries in batches and, when an effect id is given, clears
 * that effect from the repository if one is loaded.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl

class LoadOlderCoroutine(
	private val impl: AwemeManageServiceImpl,
	private val list: List<VideoCoverData>,
	private val effectId: String?
) {
	@Suppress("deprecation")
	suspend fun run() {
		TraceSection.begin("AwemeManageServiceImpl@876f.onLoadOlder\$1")
		impl.insertEntitiesInBatches(list)
		// A null effectId or a null repository value skips clearing.
		effectId?.also { impl.effectRepository.value?.clearEffect(it) }
		TraceSection.end("AwemeManageServiceImpl@876f.onLoadOlder\$1")
	}
}
