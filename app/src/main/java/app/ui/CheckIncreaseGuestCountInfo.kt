/*
 * Data holder for one optional no-argument callback that may be null.
 */
package app.ui

data class CheckIncreaseGuestCountInfo(val confirmAction: (() -> Unit)?)
