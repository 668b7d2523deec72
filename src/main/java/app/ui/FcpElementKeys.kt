/*
 * Lazy redux service handle that ComponentElementHolder.attach uses to build its store.
 */
package app.ui

object FcpElementKeys {
    val key = LazyFactory.create(RealtimeFcpKeys.fcpReduxService)
}
