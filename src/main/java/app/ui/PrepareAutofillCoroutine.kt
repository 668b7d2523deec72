/*
 * Prepares autofill for one scene name. On the IO dispatcher it runs AutofillPrepareAction if
 * AutofillCore.prepare returns null, and AutofillPrepareCompleteAction otherwise.
 */
package app.ui

import kotlinx.coroutines.withContext

internal class PrepareAutofillCoroutine(
    private val sceneName: String
) {
    suspend fun execute() {
        TraceLogger.begin("AutofillManager@bbf4.prepareAutofill\$1")

        val result = AutofillCore.prepare(sceneName)
        // Only null versus non-null matters here; the result's value is otherwise unused.
        if (result == null) {
            withContext(IoDispatcher.dispatcher) {
                AutofillPrepareAction().execute()
            }
        } else {
            withContext(IoDispatcher.dispatcher) {
                AutofillPrepareCompleteAction().execute()
            }
        }

        TraceLogger.end("AutofillManager@bbf4.prepareAutofill\$1")
    }
}
