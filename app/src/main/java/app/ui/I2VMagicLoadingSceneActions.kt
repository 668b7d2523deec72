/*
 * Callbacks the loading screen invokes for retry and for suspending draft and async-task cleanup.
 */
package app.ui

data class I2VMagicLoadingSceneActions(
    val retry: () -> Unit,
    val deleteDraft: suspend () -> Unit,
    val stopAsyncTask: suspend () -> Unit,
    val deleteAsyncTask: suspend () -> Unit
)
