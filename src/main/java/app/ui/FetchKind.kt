/*
 * Base for key-named fetch kinds; isBuiltIn compares against InitialFetchKind, RetryFetchKind and
 * RefreshFetchKind.
 */
package app.ui

abstract class FetchKind(val key: String) {

    val isBuiltIn: Boolean
        get() = this == InitialFetchKind || this == RetryFetchKind || this == RefreshFetchKind
}
