/*
 * Inside a trace section, passes the background view model's lyricsState flow a
 * ViewModelStateObserver2 built from the fragment, result and offset. When the view model or flow
 * is null, only the trace section opens and closes.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2

/**
 * Observes [PanelDragState] updates to keep overlay and main sheet in sync.
 */
internal class InitViewModelStateCollector(
    private val fragment: VisualSearchBackgroundFragmentV2,
    private val result: ValueRef<Float>,
    private val offset: Int,
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.initViewModel\$9")
        fragment.backgroundVM?.lyricsState?.let { flow ->
            flow.universe(ViewModelStateObserver2(fragment, result, offset)::invoke)
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.initViewModel\$9")
    }
}
