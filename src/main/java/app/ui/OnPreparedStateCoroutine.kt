/*
 * Suspends while collecting repository.preparedState into a PageStateCollector built with this
 * view model and 4.
 */
package app.ui

import Y.PageStateCollector
import com.ss.android.ugc.aweme.translation.viewmodel.BizCompTranslationViewModel

suspend fun BizCompTranslationViewModel.observePreparedState() {
    repository.preparedState.collect(PageStateCollector(this, 4))
}
