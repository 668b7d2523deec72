/*
 * Feeds every non-null status from the shared caption service flow into a MasterToggleCollector
 * for the model.
 */
package app.ui

import com.ss.android.ugc.aweme.translation.viewmodel.TranslationStatusViewModel
import kotlinx.coroutines.flow.filterNotNull

suspend fun prepareStatusCollect(model: TranslationStatusViewModel) {
    CaptionKevaServiceHolder.INSTANCE.statusFlow
        .filterNotNull()
        .collect(MasterToggleCollector(model))
}
