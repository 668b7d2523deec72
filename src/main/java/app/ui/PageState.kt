/*
 * Collects each value of the fetch-kind holder into a page-state collector bound to the view
 * model, inside a trace section.
 */
package app.ui

import Y.PageStateCollector

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel

suspend fun pageState(fetchKindHolder: ValueHolder7<FetchKind>, viewModel: ECMMKViewModel) {
    TraceLogger.begin("ECMMKViewModel@3d42.pageState\$1\$1")
    fetchKindHolder.collect(PageStateCollector(viewModel, 3))
    throw AsyncTaskException()
}
