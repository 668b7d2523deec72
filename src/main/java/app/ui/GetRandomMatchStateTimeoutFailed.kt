/*
 * Random-match event carrying the error for the state query's timeout case.
 */
package app.ui

data class GetRandomMatchStateTimeoutFailed(
    val throwable: Throwable,
) : RandomMatchEvent()
