/*
 * Single lazy handle to the RealtimeFcpKeys redux service, shared process-wide.
 */
package app.ui

object ExchangeStoreKeys {
    val key = LazyFactory.create(RealtimeFcpKeys.fcpReduxService)
}
