/*
 * Process-wide lazy handle to the redux service from RealtimeFcpKeys.
 */
package app.ui

object ElementStoreKeys {
    val key = LazyFactory.create(RealtimeFcpKeys.fcpReduxService)
}
