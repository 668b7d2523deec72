/*
 * Process-wide lazy handle to the RealtimeFcpKeys redux service.
 */
package app.ui

object ModifyNodeStoreKeys {
    val key = LazyFactory.create(RealtimeFcpKeys.fcpReduxService)
}
