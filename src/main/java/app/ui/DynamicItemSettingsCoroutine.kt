/*
 * Calls registerImpl with the holder and both actions inside a trace section; dynamicItemCoroutine
 * reaches it only after switching to the IO dispatcher.
 */
package app.ui

suspend fun dynamicItemSettingsCoroutine(
    objectRef: CoroutineContextHolder,
    registerImpl: FourArgCallback<CoroutineContextHolder, suspend () -> Unit, suspend () -> Unit, Any?>,
    register: suspend () -> Unit,
    unregister: suspend () -> Unit
) {
    TraceLogger.begin("SettingsRegistry@fb82.dynamicItem\$3\$1")
    try {
        registerImpl(objectRef, register, unregister)
    } finally {
        TraceLogger.end("SettingsRegistry@fb82.dynamicItem\$3\$1")
    }
}
