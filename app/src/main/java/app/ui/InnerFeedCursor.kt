/*
 * Wraps one nullable cursor string; two instances are equal when their cursors are equal.
 */
package app.ui

data class InnerFeedCursor(val cursor: String?)
