/*
 * Bundles the storage service with the sink that receives completed-operation callbacks.
 */
package app.ui

internal data class InitParam2(
    val storageService: StorageService,
    val jsApiCenter: JsApiEventSink) {
    override fun toString(): String = "InitializeParam(storageService=$storageService, jsApiCenter=$jsApiCenter)"
}
