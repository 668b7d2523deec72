/*
 * Pairs an alert-badge flag with a custom label that may be null.
 */
package app.ui

data class AccessibilityItem(val showAlertBadge: Boolean, val showCustomLabel: CharSequence?)
