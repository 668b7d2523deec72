/*
 * Optional interceptor action paired with an optional value, both null by default.
 */
package app.ui

data class InputInterceptorResult<R>(val type: InputInterceptorAction? = null, val value: R? = null)
