/*
 * View state for the search list's load state, which starts uninitialized.
 */
package app.ui

import com.google.gson.n

internal data class DynamicSearchFragmentState(
    val listState: LoadState<n> = AsyncUninitialized,
) : ViewState
