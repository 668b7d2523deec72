/*
 * Suspends while collecting repository.resultState into a PageStateCollector built with this view
 * model and 5.
 */
package app.ui

import Y.PageStateCollector
import com.ss.android.ugc.aweme.translation.viewmodel.BizCompTranslationViewModel

suspend fun BizCompTranslationViewModel.observeResultState() {
    repository.resultState.collect(PageStateCollector(this, 5))
}
