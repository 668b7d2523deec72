/*
 * Wraps a click callback that takes no arguments and returns nothing.
 */
package app.ui

data class PermissionOptionAction(val onClick: () -> Unit)
