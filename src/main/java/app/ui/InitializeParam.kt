/*
 * Pairs the storage service with the sink that receives finished operation responses.
 */
package app.ui

data class InitializeParam(
    val storageService: MiniGameStorage,
    val jsApiCenter: JsEventSink
)
