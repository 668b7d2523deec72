/*
 * Loads the contact list through IMContactManager, with or without a forced reload.
 */
package app.ui

internal suspend fun fetchContactList(
        lifecycleOwner: CoroutineContextHolder,
        forceReload: Boolean
) {
    // Any exception is only logged, so callers never see a failure from here.
    try {
        IMContactManager.loadContactList(lifecycleOwner, forceReload)
    } catch (e: Exception) {
        val errorMessage = e.message
        val builder = StringBuilderUtils.newBuilder()
        builder.append("fetchContactAsync: error=")
        builder.append(errorMessage)
        StringBuilderUtils.log(builder)
    }
}
