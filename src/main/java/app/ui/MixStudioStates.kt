/*
 * Success, hidden, retry and empty count as terminal; any other state does not.
 */
package app.ui

internal fun UiState3.isTerminalState() = this == UiStateSuccess ||
        this == UiStateHidden ||
        this == UiStateRetry ||
        this == UiStateEmpty
