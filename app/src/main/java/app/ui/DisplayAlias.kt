/*
 * Pairs a user id with the name to display for that user.
 */
package app.ui

data class DisplayAlias(val uid: String, val displayName: String)
