/*
 * Runs loadComposerNodes on the I/O dispatcher and waits for it, then binds the result through
 * BeautyManager and sends the panel and node notifications, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory
import kotlinx.coroutines.async

suspend fun initComposerNodesCoroutine(
    scope2: CoroutineScope2,
    source: BeautySource,
    list: ArrayList<BeautyCategory>
) {
    TraceSection.begin("BeautySource@786f.initComposerNodes$2")
    val result: BeautyInfoList = scope2
        .async(Dispatchers2.ioDispatcher) { loadComposerNodes(source, list) }
        .await()
    // Nodes are bound before either notification is sent.
    BeautyManager.bindNodes(source, NodeBinder(result))
    source.notifyPanelsChanged()
    source.notifyNodesChanged()
    TraceSection.end("BeautySource@786f.initComposerNodes$2")
}
