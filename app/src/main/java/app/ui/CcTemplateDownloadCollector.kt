/*
 * Emits a single placeholder pair, zero with a null value, into the collector between trace
 * markers.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

public suspend fun FlowCollector<Pair<Int, Any?>>.ccTemplateDownloadWithMusic() {
    TraceSection.begin("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic\$2\$2")
    emit(Pair(0, null))
    TraceSection.end("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic\$2\$2")
}
