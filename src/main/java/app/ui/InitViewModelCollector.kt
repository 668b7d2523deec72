/*
 * Inside a trace section, passes the background view model's dragPhases flow a DragStateCollector
 * built from the fragment, result, offset and a fresh FlagRef.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2

/**
 * Collects the background view model's drag phases with [DragStateCollector].
 */
internal class InitViewModelCollector(
    private val fragment: VisualSearchBackgroundFragmentV2,
    private val result: ValueRef<Float>,
    private val offset: Int,
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.initViewModel\$10")
        // A new FlagRef is made on each invoke, so its state is not shared between calls.
        val lastFileInfo = FlagRef()
        fragment.backgroundVM?.dragPhases?.let { flow ->
            flow.universe(
                DragStateCollector(fragment, result, lastFileInfo, offset)::invoke
            )
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.initViewModel\$10")
    }
}
