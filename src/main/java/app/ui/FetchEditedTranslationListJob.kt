/*
 * Runs the edited-translation fetch for one id. It hands FetchEditedTranslationAction's invoke to
 * fetchWithTimeout together with two callback objects, all between trace markers.
 */
package app.ui

import kotlin.jvm.internal.AwS572S0100000_10

class FetchEditedTranslationListJob(
        private val id: Long,
        private val holder: BindingHolderBg
) {
    suspend operator fun invoke() {
        TraceLogger.begin("CECTransLanguageListController@7d08.fetchEditedTranslationList\$1")
        // A new action is built on every run, and each one uses the id given to this job.
        val nrf = FetchEditedTranslationAction(id)
        // The merged callback class picks its body by the index argument.
        fetchWithTimeout(
                nrf::invoke,
                AwS572S0100000_10(holder, 412),
                StateFactory.get(191)
        )
        TraceLogger.end("CECTransLanguageListController@7d08.fetchEditedTranslationList\$1")
    }
}
