/*
 * Lazily creates one service for apiClass through ApiServiceFactory on first access to apiLazy.
 */
package app.ui

abstract class ApiHolder4<REQ_API : Any>(val apiClass: Class<REQ_API>) {
    val apiLazy: Lazy<REQ_API> = lazy { ApiServiceFactory.create(apiClass) }
}
